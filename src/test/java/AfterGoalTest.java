/*
 * Plays both teams of Main from a live ball near the right goal and checks what follows a left
 * goal: the score, every player back home, the right kick-off and play resuming.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;

class AfterGoalTest
{
	@Test
	void afterALeftGoalPlayersGoHomeAndTheRightSideKicksOff() throws Exception
	{
		Server server = Server.start();
		// At (52, 0) the ball is already beyond x = 49, the right goalkeeper's home.
		server.setBall(52.0, 0.0, 1.0, 0.0);
		server.setState(b_2.PLAY_ON);
		/* os jogadores entram fora do campo: so voltam para casa pelo codigo de depois do gol */
		Main.main(new String[0]);

		assertTrue(Match.await(() -> server.state() == b_2.AFTER_GOAL_LEFT, 2), "a goal by the left side");
		assertEquals(1, server.score(a_2.LEFT));
		assertTrue(Match.await(() -> Match.allAtHome(server), 4), "all twelve players go back home");
		assertTrue(Match.await(() -> server.state() == b_2.KICK_OFF_RIGHT, 8), "the right side kicks off");
		assertTrue(Match.await(() -> server.state() == b_2.PLAY_ON, 10), "the kick-off is taken");
	}
}
