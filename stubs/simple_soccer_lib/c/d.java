/* Replacement of the simple_soccer_lib class c.d, a 2D vector; written from its callers in this repo. */
package simple_soccer_lib.c;

public class d
{
	private double x, y;

	public d(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public d(d other)
	{
		this(other.x, other.y);
	}

	public void a(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	/* comprimento */
	public double b()
	{
		return Math.hypot(x, y);
	}

	/* novo vetor: este menos o */
	public d b(d o)
	{
		return new d(x - o.x, y - o.y);
	}

	public void b(double y)
	{
		this.y = y;
	}

	public double c()
	{
		return x;
	}

	public double d()
	{
		return y;
	}

	/* distancia */
	public double c(d o)
	{
		return Math.hypot(x - o.x, y - o.y);
	}

	/* angulo deste menos o angulo de o, em graus, em (-180, 180] */
	public double d(d o)
	{
		double angle = Math.toDegrees(Math.atan2(y, x) - Math.atan2(o.y, o.x));
		if (angle > 180.0)
			angle -= 360.0;
		else if (angle <= -180.0)
			angle += 360.0;
		return angle;
	}

	public d e()
	{
		return new d(x, y);
	}
}
