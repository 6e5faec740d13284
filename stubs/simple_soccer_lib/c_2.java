/* Replacement of the simple_soccer_lib class c_2, the player's commander; written from its callers in this repo.
   It joins the stand-in Server of this process, and its commands take effect at once. */
package simple_soccer_lib;

import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
import simple_soccer_lib.c.d;

public class c_2
{
	final Server server;
	final a_2 side;
	final int number;
	final d position, velocity = new d(0.0, 0.0);
	private double body;
	private int lastTime = -1;

	/* entra no servidor: o primeiro time joga pela esquerda, o segundo pela direita; fora do campo, no proprio lado */
	public c_2(String teamName)
	{
		server = Server.current();
		synchronized (server)
		{
			side = server.join(teamName, this);
			number = server.team(side).size();
			position = new d(-5.0 * number * side.a(), -36.0);
			body = side == a_2.LEFT ? 0.0 : 180.0;
		}
	}

	/* move para (x, y) do proprio lado do campo, so antes do inicio e depois de um gol */
	public void c(double x, double y)
	{
		synchronized (server)
		{
			b_2 state = server.state;
			if (state == b_2.BEFORE_KICK_OFF || state == b_2.AFTER_GOAL_LEFT || state == b_2.AFTER_GOAL_RIGHT)
			{
				position.a(x * side.a(), y * side.a());
				velocity.a(0.0, 0.0);
			}
		}
	}

	/* gira o corpo em angle graus */
	public void b(double angle)
	{
		synchronized (server)
		{
			body += angle;
		}
	}

	/* vira o corpo para a direcao de v */
	public void b(d v)
	{
		synchronized (server)
		{
			body = Math.toDegrees(Math.atan2(v.d(), v.c()));
		}
	}

	/* corre na direcao do corpo */
	public void d(double power)
	{
		synchronized (server)
		{
			double accel = Math.max(-100.0, Math.min(100.0, power)) * 0.006;
			velocity.a(velocity.c() + accel * Math.cos(Math.toRadians(body)), velocity.d() + accel * Math.sin(Math.toRadians(body)));
			double speed = velocity.b();
			if (speed > 1.05)
				velocity.a(velocity.c() * 1.05 / speed, velocity.d() * 1.05 / speed);
		}
	}

	/* chuta, na direcao relativa ao corpo */
	public void b(double power, double direction)
	{
		synchronized (server)
		{
			server.kick(this, power, body + direction);
		}
	}

	/* agarra a bola (goleiro) */
	public void e(double direction)
	{
		synchronized (server)
		{
			server.catchBall(this);
		}
	}

	/* percepcao de si mesmo, de um ciclo mais novo que o da anterior */
	public simple_soccer_lib.b.d c()
	{
		synchronized (server)
		{
			while (server.time <= lastTime)
			{
				try
				{
					server.wait();
				}
				catch (InterruptedException e)
				{
					throw new IllegalStateException(e);
				}
			}
			lastTime = server.time;
			return perception();
		}
	}

	public simple_soccer_lib.b.a_2 e()
	{
		return server.field();
	}

	public simple_soccer_lib.b.b_2 g()
	{
		synchronized (server)
		{
			return new simple_soccer_lib.b.b_2(server.time, server.state);
		}
	}

	simple_soccer_lib.b.d perception()
	{
		d direction = new d(Math.cos(Math.toRadians(body)), Math.sin(Math.toRadians(body)));
		return new simple_soccer_lib.b.d(position.e(), number, direction, side);
	}
}
