/* Replacement of the simple_soccer_lib class b.a_2, the perception of the field; written from its callers in this repo. */
package simple_soccer_lib.b;

import java.util.ArrayList;

public class a_2
{
	private final c ball;
	private final ArrayList<d> left, right;

	public a_2(c ball, ArrayList<d> left, ArrayList<d> right)
	{
		this.ball = ball;
		this.left = left;
		this.right = right;
	}

	public c b()
	{
		return ball;
	}

	/* jogadores do lado, por numero */
	public ArrayList<d> a(simple_soccer_lib.c.a_2 side)
	{
		return side == simple_soccer_lib.c.a_2.LEFT ? left : right;
	}

	public d a(simple_soccer_lib.c.a_2 side, int number)
	{
		ArrayList<d> team = a(side);
		return number >= 1 && number <= team.size() ? team.get(number - 1) : null;
	}
}
