/* Replacement of the simple_soccer_lib class b.b_2, the perception of the match; written from its callers in this repo. */
package simple_soccer_lib.b;

public class b_2
{
	private final int time;
	private final simple_soccer_lib.c.b_2 state;

	public b_2(int time, simple_soccer_lib.c.b_2 state)
	{
		this.time = time;
		this.state = state;
	}

	/* ciclo */
	public int a()
	{
		return time;
	}

	public simple_soccer_lib.c.b_2 b()
	{
		return state;
	}
}
