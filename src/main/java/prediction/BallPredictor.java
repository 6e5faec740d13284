package prediction;

import simple_soccer_lib.c.d;

/* posicao prevista da bola, a partir da velocidade vista entre dois ciclos */
public class BallPredictor extends d
{
	private final d velocity = new d(0.0, 0.0);
	private d last;
	private int lastTime;

	public BallPredictor()
	{
		super(0.0, 0.0);
	}

	/* com o ciclo avancado, nova velocidade e posicao prevista daqui a cycles ciclos */
	public void update(d ball, int time, int cycles)
	{
		if (last != null && time <= lastTime)
			return;
		if (last != null)
			velocity.a((ball.c() - last.c()) / (time - lastTime), (ball.d() - last.d()) / (time - lastTime));
		last = ball.e();
		lastTime = time;
		a(ball.c() + velocity.c() * cycles, ball.d() + velocity.d() * cycles);
	}

	public d getVelocity()
	{
		return velocity.e();
	}

	public void set(d p)
	{
		a(p.c(), p.d());
	}

	/* primeiro ponto do caminho da bola que um jogador em from alcanca a tempo, a 1.0 por ciclo */
	public static d predict(BallPredictor ball, d from, int cycles)
	{
		d point = ball.e();
		for (int cycle = 1; cycle <= cycles; cycle++)
		{
			point.a(point.c() + ball.velocity.c(), point.d() + ball.velocity.d());
			if (from.c(point) <= cycle)
				return point;
		}
		return point;
	}
}
