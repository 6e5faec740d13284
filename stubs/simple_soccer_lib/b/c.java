/* Replacement of the simple_soccer_lib perception of the ball; written from its callers in this repo. */
package simple_soccer_lib.b;

public class c
{
	private final simple_soccer_lib.c.d position;

	public c(simple_soccer_lib.c.d position)
	{
		this.position = position;
	}

	public simple_soccer_lib.c.d a()
	{
		return position;
	}
}
