/*
 * Checks that Main's two teams reach their home positions while the match is still before
 * kick-off.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.b_2;
import simple_soccer_lib.c.d;

class LineUpTest
{
	@Test
	void mainStartsTwoTeamsThatLineUpAtHomeBeforeKickOff() throws Exception
	{
		Server server = Server.start();
		Main.main(new String[0]);

		assertTrue(Match.await(() -> Match.allAtHome(server), 4), "all twelve players at their home positions");
		assertEquals(b_2.BEFORE_KICK_OFF, server.state());
		d goalie = server.position(a_2.RIGHT, 1), defender = server.position(a_2.RIGHT, 2);
		// Right homes are the left ones negated: (-49, 0) becomes (49, 0) for the keeper and (-30,
		// -7) becomes (30, 7) for number 2.
		assertEquals(49.0, goalie.c(), 0.1);
		assertEquals(0.0, goalie.d(), 0.1);
		assertEquals(30.0, defender.c(), 0.1);
		assertEquals(7.0, defender.d(), 0.1);
	}
}
