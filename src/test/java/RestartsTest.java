/*
 * Each case lines up a fresh match, sets a restart with the ball still at a spot and checks who
 * stands by it when play resumes.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
import simple_soccer_lib.c.d;

class RestartsTest
{
	/* cobranca a partir de ball: o jogador taker do lado side e quem chuta, e o jogo segue */
	private void assertTakenBy(b_2 restart, d ball, a_2 side, int taker) throws Exception
	{
		Server server = Match.lineUp();

		server.setBall(ball.c(), ball.d(), 0.0, 0.0);
		server.setState(restart);
		assertTrue(Match.await(() -> server.state() == b_2.PLAY_ON, 15), restart + " is taken");
		assertTrue(server.position(side, taker).c(ball) < 2.5, side + " " + taker + " takes the " + restart);
	}

	@Test
	void kickInIsTakenByTheNearestOfFourFiveAndSix() throws Exception
	{
		// Number 5 is nearest, 27 from its home (-5, -7), against about 37.2 for 4 and 41 for 6.
		assertTakenBy(b_2.KICK_IN_LEFT, new d(-5.0, -34.0), a_2.LEFT, 5);
	}

	@Test
	void goalKickIsTakenByADefender() throws Exception
	{
		// Number 2 at (30, 7) is about 17.1 away, number 3 about 23.5.
		assertTakenBy(b_2.GOAL_KICK_RIGHT, new d(47.0, 9.16), a_2.RIGHT, 2);
	}
}
