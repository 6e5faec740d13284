/* Replacement of the simple_soccer_lib class c.a_2, the side of the field; written from its callers in this repo. */
package simple_soccer_lib.c;

public enum a_2
{
	LEFT, RIGHT;

	/* +1 para LEFT, -1 para RIGHT */
	public int a()
	{
		return this == LEFT ? 1 : -1;
	}

	/* o outro lado */
	public static a_2 a(a_2 side)
	{
		return side == LEFT ? RIGHT : LEFT;
	}
}
