/*
 * Starts play with the ball at (-40, 3), inside the left area, then checks the catch, the free
 * kick and the ball's advance toward the centre.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.b_2;

class GoalkeeperTest
{
	@Test
	void goalkeeperCatchesTheBallInHisAreaAndKicksItTowardTheCentre() throws Exception
	{
		Server server = Match.lineUp();

		server.setBall(-40.0, 3.0, -0.5, 0.0);
		server.setState(b_2.PLAY_ON);
		assertTrue(Match.await(() -> server.state() == b_2.FREE_KICK_LEFT, 5), "the left goalkeeper catches the ball");
		// Taken at the catch, so the ball must travel 3 beyond it.
		double caughtAt = server.ball().c();
		assertTrue(Match.await(() -> server.state() == b_2.PLAY_ON, 5), "the free kick is taken");
		assertTrue(Match.await(() -> server.ball().c() > caughtAt + 3.0, 3), "the ball goes toward the centre");
	}
}
