import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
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
		for (int i = 0; i < 5; i++)
			new c_2("Right");
		assertTrue(Match.await(() -> server.position(a_2.LEFT, 5).c(Match.home(a_2.LEFT, 5)) < 0.1, 4), "lined up");

		server.setBall(-4.5, -7.0, 0.0, 0.0);
		server.setState(b_2.PLAY_ON);
		assertTrue(Match.await(() -> server.position(a_2.LEFT, 2).c() > -20.0 && server.position(a_2.LEFT, 3).c() > -20.0, 15),
				"the left defenders move up in ATTACK");
		assertTrue(Match.await(() -> server.ball().c() > 32.0, 30), "the left side carries the ball past x = 32");
		assertTrue(Match.await(() -> server.score(a_2.LEFT) == 1 || server.state() == b_2.FREE_KICK_RIGHT, 15),
				"a shot: a goal or a save, but " + server.state() + " with the ball at " + server.ball().c() + ", " + server.ball().d());
	}
}
