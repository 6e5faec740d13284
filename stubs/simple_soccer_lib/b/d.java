/* Replacement of the simple_soccer_lib class b.d, the perception of a player; written from its callers in this repo. */
package simple_soccer_lib.b;

public class d extends c
{
	private final int number;
	private final simple_soccer_lib.c.d body;
	private final simple_soccer_lib.c.a_2 side;

	public d(simple_soccer_lib.c.d position, int number, simple_soccer_lib.c.d body, simple_soccer_lib.c.a_2 side)
	{
		super(position);
		this.number = number;
		this.body = body;
		this.side = side;
	}

	/* numero do uniforme */
	public int c()
	{
		return number;
	}

	/* direcao do corpo, vetor unitario */
	public simple_soccer_lib.c.d d()
	{
		return body;
	}

	public simple_soccer_lib.c.a_2 e()
	{
		return side;
	}
}
