/*
 * Lines up both teams, gives the left side the kick-off and checks the ball's direction.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
import simple_soccer_lib.c.d;

class KickOffTest
{
	@Test
	void numberFivePassesTheKickOffToNumberSix() throws Exception
	{
		Server server = Match.lineUp();

		server.setState(b_2.KICK_OFF_LEFT);
		assertTrue(Match.await(() -> server.state() == b_2.PLAY_ON, 10), "the kick-off is taken");
		assertTrue(Match.await(() -> server.ball().b() > 0.5, 2), "the ball moves");
		d ball = server.ball(), toSix = Match.home(a_2.LEFT, 6);
		// d gives the angle between the two position vectors; (-5, 7) lies at about 125.5 degrees,
		// so the ball must lie between about 110.5 and 140.5.
		assertTrue(Math.abs(ball.d(toSix)) < 15.0, "the ball goes toward the left number 6, but went to " + ball.c() + ", " + ball.d());
	}
}
