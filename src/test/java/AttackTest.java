/*
 * Runs the whole left team against a lone right goalkeeper, with the ball beside the left number
 * 5, and checks that the defenders push up and the ball is carried forward and shot.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
import simple_soccer_lib.c.d;
import simple_soccer_lib.c_2;

class AttackTest
{
	@Test
	void forwardCarriesTheBallAndShootsWhileTheDefendersMoveUp() throws Exception
	{
		Server server = Server.start();
		for (int i = 0; i < 6; i++)
			new SoccerPlayer(new c_2("Left")).start();
		/* do lado direito so o goleiro joga; os outros ficam parados fora do campo */
		new SoccerPlayer(new c_2("Right")).start();
		// These join the right side as numbers 2 to 6 but nothing drives them, so they keep their
		// joining spots (5n, -36); that is why only the left side is awaited below.
		for (int i = 0; i < 5; i++)
			new c_2("Right");
		assertTrue(Match.await(() -> IntStream.rangeClosed(1, 6).allMatch(n -> server.position(a_2.LEFT, n).c(Match.home(a_2.LEFT, n)) < 0.1), 4),
				"the left side lined up");

		// (-4.5, -7) is 0.5 from (-5, -7), the left number 5's home.
		server.setBall(-4.5, -7.0, 0.0, 0.0);
		server.setState(b_2.PLAY_ON);
		assertTrue(Match.await(() -> server.position(a_2.LEFT, 2).c() > -20.0 && server.position(a_2.LEFT, 3).c() > -20.0, 15),
				"the left defenders move up in ATTACK");
		/* o chute: depois de x = 32, a bola avanca mais de 2.0 num ciclo para o gol (conduzida, anda 0.54) */
		int[] cycle = { -1 };
		d[] last = { null };
		assertTrue(Match.await(() -> {
			d ball = server.ball();
			int time = server.time();
			// Requires consecutive cycles, so a gap between samples cannot pass as a fast ball: x
			// going from 33.0 to 35.5 in one cycle counts as a shot, 33.0 to 33.54 does not.
			boolean shot = last[0] != null && time == cycle[0] + 1 && ball.c() > 32.0 && ball.c() - last[0].c() > 2.0;
			cycle[0] = time;
			last[0] = ball;
			return shot;
		}, 40), "the left side carries the ball past x = 32 and shoots");
		assertTrue(Match.await(() -> server.score(a_2.LEFT) == 1 || server.state() == b_2.FREE_KICK_RIGHT, 15),
				() -> "a shot: a goal or a save, but " + server.state() + " with the ball at " + server.ball().c() + ", " + server.ball().d());
	}
}
