/*
 * Feeds two sightings two cycles apart, then checks the velocity, the forecast and the reachable
 * point.
 */
package prediction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import simple_soccer_lib.c.d;

class BallPredictorTest
{
	private static void assertAt(double x, double y, d actual)
	{
		assertEquals(x, actual.c(), 1e-9);
		assertEquals(y, actual.d(), 1e-9);
	}

	@Test
	void velocityAndPredictedPositionFromTwoCycles()
	{
		BallPredictor bp = new BallPredictor();
		bp.update(new d(0.0, 0.0), 10, 4);
		// Velocity is (1, 2) / 2 = (0.5, 1.0); four cycles ahead of (1, 2) gives (3, 6); the
		// repeat at cycle 12 is ignored.
		bp.update(new d(1.0, 2.0), 12, 4);
		assertAt(0.5, 1.0, bp.getVelocity());
		assertAt(3.0, 6.0, bp);

		bp.update(new d(9.0, 9.0), 12, 4);
		assertAt(0.5, 1.0, bp.getVelocity());
		assertAt(3.0, 6.0, bp);
	}

	@Test
	void predictReturnsTheFirstReachablePointOrTheLast()
	{
		BallPredictor bp = new BallPredictor();
		bp.update(new d(0.0, 0.0), 10, 4);
		bp.update(new d(1.0, 2.0), 12, 4);
		// Stepping from (3, 6), cycle 4 reaches (5, 10), about 2.24 from the player, within 4.
		assertAt(5.0, 10.0, BallPredictor.predict(bp, new d(6.0, 12.0), 5));
		assertAt(5.5, 11.0, BallPredictor.predict(bp, new d(100.0, 100.0), 5));
		assertAt(3.0, 6.0, bp);
	}
}
