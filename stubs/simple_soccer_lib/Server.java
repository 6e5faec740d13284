/* Stand-in of the RoboCup soccer simulation server (rcssserver), which no registry serves. It runs inside this
   process: a thread simulates one cycle every 100 ms and referees the match; the public methods are the trainer's. */
package simple_soccer_lib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
import simple_soccer_lib.c.d;

public final class Server implements Runnable
{
	private static Server current;

	private final int cycles = Integer.getInteger("match.cycles", 6000);
	private volatile boolean running = true;
	private final ArrayList<c_2> left = new ArrayList<>(), right = new ArrayList<>();
	private final String[] names = new String[2];
	private final int[] score = new int[2];
	private final d ball = new d(0.0, 0.0), ballVelocity = new d(0.0, 0.0);
	private a_2 lastKicker = a_2.LEFT;
	private int since;
	b_2 state = b_2.BEFORE_KICK_OFF;
	int time;

	static synchronized Server current()
	{
		return current != null ? current : start();
	}

	/* inicia um servidor novo; os jogadores criados depois entram nele */
	public static synchronized Server start()
	{
		if (current != null)
			current.running = false;
		current = new Server();
		Thread thread = new Thread(current, "soccer server");
		thread.setDaemon(true);
		thread.start();
		return current;
	}

	@Override
	public void run()
	{
		long next = System.currentTimeMillis();
		while (running)
		{
			next += 100;
			try
			{
				Thread.sleep(Math.max(0L, next - System.currentTimeMillis()));
			}
			catch (InterruptedException e)
			{
				return;
			}
			step();
		}
	}

	private synchronized void step()
	{
		for (List<c_2> team : List.of(left, right))
			for (c_2 player : team)
				move(player.position, player.velocity, 0.4);
		move(ball, ballVelocity, 0.94);
		time++;
		referee();
		notifyAll();
	}

	private static void move(d position, d velocity, double decay)
	{
		position.a(position.c() + velocity.c(), position.d() + velocity.d());
		velocity.a(velocity.c() * decay, velocity.d() * decay);
	}

	private void referee()
	{
		double x = ball.c(), y = ball.d();
		if (time >= cycles)
		{
			change(b_2.TIME_OVER);
			System.out.println("final score: " + score());
			// Time over ends the whole JVM here, players included, since they share this process;
			// rcssserver runs as its own process and cannot stop its clients that way.
			System.exit(0);
		}
		else if (state == b_2.BEFORE_KICK_OFF && time >= 50)
			change(b_2.KICK_OFF_LEFT);
		else if ((state == b_2.AFTER_GOAL_LEFT || state == b_2.AFTER_GOAL_RIGHT) && time - since >= 50)
			restart(state == b_2.AFTER_GOAL_LEFT ? b_2.KICK_OFF_RIGHT : b_2.KICK_OFF_LEFT, 0.0, 0.0);
		else if (state == b_2.PLAY_ON && Math.abs(x) > 52.5)
		{
			a_2 defender = x < 0.0 ? a_2.LEFT : a_2.RIGHT, attacker = a_2.a(defender);
			if (Math.abs(y) < 7.01)
			{
				score[attacker.ordinal()]++;
				System.out.println(time + " goal " + names[attacker.ordinal()] + ": " + score());
				restart(b_2.valueOf("AFTER_GOAL_" + attacker), x, y);
			}
			else if (lastKicker == defender)
				restart(b_2.valueOf("CORNER_KICK_" + attacker), Math.signum(x) * 52.5, Math.signum(y) * 34.0);
			else
				restart(b_2.valueOf("GOAL_KICK_" + defender), Math.signum(x) * 47.0, Math.signum(y) * 9.16);
		}
		else if (state == b_2.PLAY_ON && Math.abs(y) > 34.0)
			restart(b_2.valueOf("KICK_IN_" + a_2.a(lastKicker)), x, Math.signum(y) * 34.0);
	}

	private void restart(b_2 mode, double x, double y)
	{
		setBall(x, y, 0.0, 0.0);
		change(mode);
	}

	private void change(b_2 mode)
	{
		state = mode;
		since = time;
		System.out.printf(Locale.ROOT, "%d %s ball (%.1f, %.1f)%n", time, mode, ball.c(), ball.d());
	}

	private String score()
	{
		return names[0] + " " + score[0] + " - " + score[1] + " " + names[1];
	}

	synchronized a_2 join(String team, c_2 player)
	{
		a_2 side = names[0] == null || names[0].equals(team) ? a_2.LEFT : a_2.RIGHT;
		names[side.ordinal()] = team;
		team(side).add(player);
		return side;
	}

	ArrayList<c_2> team(a_2 side)
	{
		return side == a_2.LEFT ? left : right;
	}

	/* so conta em jogo ou na cobranca do proprio lado, com a bola ao alcance */
	synchronized void kick(c_2 player, double power, double direction)
	{
		boolean restart = state.name().matches("(KICK_OFF|KICK_IN|CORNER_KICK|GOAL_KICK|FREE_KICK|INDIRECT_FREE_KICK)_" + player.side);
		if (state != b_2.PLAY_ON && !restart || player.position.c(ball) > 1.085)
			return;
		double speed = Math.max(0.0, Math.min(100.0, power)) * 0.027;
		// The kick replaces the ball velocity at the full power rate; rcssserver adds the kick to
		// the ball's current velocity as an acceleration, reduced by the ball's distance and angle
		// from the kicker.
		ballVelocity.a(speed * Math.cos(Math.toRadians(direction)), speed * Math.sin(Math.toRadians(direction)));
		lastKicker = player.side;
		if (restart)
			change(b_2.PLAY_ON);
	}

	/* o goleiro agarra a bola na sua grande area: tiro livre do seu lado */
	synchronized void catchBall(c_2 player)
	{
		// The catch direction plays no part here; in rcssserver the catchable area is a rectangle
		// laid along the given catch direction.
		if (player.number == 1 && state == b_2.PLAY_ON && player.position.c(ball) <= 2.0
				&& ball.c() * player.side.a() < -36.0 && Math.abs(ball.d()) < 20.16)
			restart(b_2.valueOf("FREE_KICK_" + player.side), player.position.c(), player.position.d());
	}

	synchronized simple_soccer_lib.b.a_2 field()
	{
		return new simple_soccer_lib.b.a_2(new simple_soccer_lib.b.c(ball.e()), perceptions(left), perceptions(right));
	}

	private static ArrayList<simple_soccer_lib.b.d> perceptions(List<c_2> team)
	{
		ArrayList<simple_soccer_lib.b.d> list = new ArrayList<>();
		for (c_2 player : team)
			list.add(player.perception());
		return list;
	}

	public synchronized void setState(b_2 mode)
	{
		change(mode);
	}

	public synchronized void setBall(double x, double y, double vx, double vy)
	{
		ball.a(x, y);
		ballVelocity.a(vx, vy);
	}

	public synchronized b_2 state()
	{
		return state;
	}

	public synchronized int time()
	{
		return time;
	}

	public synchronized int score(a_2 side)
	{
		return score[side.ordinal()];
	}

	public synchronized d ball()
	{
		return ball.e();
	}

	public synchronized d position(a_2 side, int number)
	{
		return team(side).get(number - 1).position.e();
	}
}
