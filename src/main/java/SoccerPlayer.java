/*
 * Drives one soccer player per thread. run reads the player's number and side once, then enters an
 * endless fixed-period loop for that number (1 to 6); each pass refreshes self, worldView, referee
 * and ball through updateWorld, then picks an action from the referee's play mode. updateWorld
 * reports three changes by throwing: a new play mode raises ResetSignal, a new ball holder raises
 * RestartSignal, and a new team tactic raises the shared TacticEvent. Each throw unwinds whatever
 * movement loop is running back to run's catch blocks, so every long action ends at the next
 * change. Threads of one team share static arrays indexed 0 for LEFT and 1 otherwise: number 1's
 * thread records the ball holder, any role may set the team tactic, and the goal posts are built
 * once per team.
 */
import prediction.BallPredictor;
import strategy.ResetSignal;
import strategy.RestartSignal;
import strategy.Tactic;
import strategy.TacticEvent;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

import simple_soccer_lib.b.d;
import simple_soccer_lib.c_2;

public final class SoccerPlayer extends Thread
{
	/**
	 * Period in milliseconds of every role's main loop. The deadline tick advances by this amount
	 * once per pass, not by the time the pass actually took.
	 */
	private int tickMillis = 100;
	/**
	 * Each thread makes one instance of each signal in run, and updateWorld throws that same
	 * instance every time, so one occurrence can't be told from another by identity.
	 */
	private RestartSignal restartSignal;
	private ResetSignal resetSignal;
	/**
	 * Every read in updateWorld and every command this class issues goes through this object; it
	 * is set once in the constructor.
	 */
	private c_2 robot;
	/**
	 * Latest non-null value from robot.c(). run takes the player's number from its c() and its
	 * side from its e(), and the angle calculations pass its d() into d(...) on relative values.
	 */
	private d self;
	/**
	 * Play mode seen by the previous updateWorld. It starts as BEFORE_KICK_OFF, so a referee
	 * reporting any other mode on the first read causes an immediate ResetSignal.
	 */
	private simple_soccer_lib.c.b_2 lastGameState;
	private simple_soccer_lib.b.a_2 worldView;
	/**
	 * This thread's copy of the team tactic. When the shared entry differs, updateWorld copies it
	 * and throws the shared TacticEvent, so each thread reacts once per difference it observes.
	 */
	private Tactic currentTactic;
	/**
	 * Number of the ball holder last seen by this thread. It starts at -1, so the first non-null
	 * holder always raises one RestartSignal.
	 */
	private int lastBallHolder;
	/**
	 * Stays null until robot.g() first returns non-null; the movement helpers check it and do
	 * nothing while it is null.
	 */
	private simple_soccer_lib.b.b_2 referee;
	/**
	 * Updated in updateWorld. It is passed wherever a simple_soccer_lib.c.d is expected, so it is
	 * assignable to that type, and most chase and aim tests measure against it rather than against
	 * ball.
	 */
	private BallPredictor bp;
	/**
	 * ball is refreshed from each new world view. selfPosition is seeded from homePosition in run
	 * and then replaced by self.a() on each update. homePosition is the role's base point, fixed
	 * when its branch starts.
	 */
	private simple_soccer_lib.c.d ball, selfPosition, homePosition;
	/**
	 * direction is side.a() and multiplies x coordinates (and the home y of roles 2, 3, 5 and 6),
	 * so one set of numbers serves both sides.
	 */
	private int direction, number, index;
	private simple_soccer_lib.c.a_2 side;
	/**
	 * Written only in number 1's thread, inside updateWorld, and read by every thread of the team;
	 * a slot stays null until that thread first finds a holder.
	 */
	private static d[] ballHolders = new d[2]; // por time: jogador que esta com a bola
	/**
	 * One TacticEvent per team, created by the first of its threads to reach run's null check. The
	 * same object carries the tactic and is thrown to announce a change.
	 */
	private static TacticEvent[] tactics = new TacticEvent[2];

	/* GOAL_POSTS */
	private static final simple_soccer_lib.c.d[] lowerGoalPosts = new simple_soccer_lib.c.d[2];
	/**
	 * Both post arrays are filled lazily in run, one pair per team index, with first coordinate
	 * 53*direction and second -5 or 5; shootAtGoal, defendGoal and the ATTACK branches read them.
	 */
	private static final simple_soccer_lib.c.d[] upperGoalPosts = new simple_soccer_lib.c.d[2];

	/**
	 * Only stores the robot; all setup waits for run, which Thread.start calls on the new thread.
	 */
	public SoccerPlayer(c_2 robot)
	{
		this.robot = robot;
	}

	/**
	 * Sets up the signals and predictor, reads identity, fills the team's shared entries if
	 * absent, then dispatches on the player number. Each role branch is a loop with no exit, so a
	 * number runs only its own branch; numbers outside 1 to 6 return at once and the thread ends.
	 */
	@Override
	public final void run()
	{
		// First deadline is one period ahead; each role loop sleeps until it and then adds
		// tickMillis.
		long tick = System.currentTimeMillis() + tickMillis;
		lastGameState = simple_soccer_lib.c.b_2.BEFORE_KICK_OFF;

		resetSignal = new ResetSignal();
		restartSignal = new RestartSignal();
		bp = new BallPredictor();

		lastBallHolder = -1;

		try
		{
			// Called before side and number are known so that self is filled. self is assigned
			// before any signal can be thrown, and any exception from this first call is dropped.
			updateWorld();
		}
		catch (Exception e)
		{
		}

		// side, direction, number and index are fixed here for the rest of the thread; index is 0
		// for LEFT and 1 for any other side.
		side = self.e();
		direction = side.a();
		number = self.c();
		index = side == simple_soccer_lib.c.a_2.LEFT ? 0 : 1;

		// Only the thread that creates the event sets its own currentTactic. Later threads of the
		// team keep currentTactic null, so their first updateWorld that gets past the earlier
		// checks throws the event, unless getTactic() returns null.
		if (tactics[index] == null)
		{
			tactics[index] = new TacticEvent(Tactic.NEUTRO, number);
			currentTactic = Tactic.NEUTRO;
		}
		/* traves do gol adversario */
		if (lowerGoalPosts[index] == null)
			lowerGoalPosts[index] = new simple_soccer_lib.c.d(53 * direction, -5); // valor da ponta do gol, ex.: x,y.
		if (upperGoalPosts[index] == null)
			upperGoalPosts[index] = new simple_soccer_lib.c.d(53 * direction, 5);

		// Role dispatch on the player number. Every case is an endless update, act, sleep loop, so
		// control never passes from one case label to the next.
		switch (number)
		{
		// Goalie branch: it guards a rectangle in front of its own goal, is the only role whose
		// updateWorld writes ballHolders, and is the only role that acts on RestartSignal and
		// ResetSignal.
		case 1:
			/* posicao de partida do goleiro */
			homePosition = new simple_soccer_lib.c.d(-49.0 * direction, 0.0 * direction);
			selfPosition = homePosition.e();
			// Rectangles are x, y, width, height. The LEFT one spans x from -52 up to -36 and y
			// from -20 up to 20; the other spans x from 36 up to 52. contains later receives c()
			// as x and d() as y.
			Rectangle area = side == simple_soccer_lib.c.a_2.LEFT ? new Rectangle(-52, -20, 16, 40) : new Rectangle(36, -20, 16, 40);

			// Priority is only a scheduler hint. The goalie keeps MAX_PRIORITY, while roles 2 to 6
			// change theirs in PLAY_ON.
			setPriority(Thread.MAX_PRIORITY);

			while (true)
			{
				try
				{
					// Any signal thrown here or inside an action skips the rest of the pass and
					// lands in the catch blocks below.
					updateWorld();

					switch (referee.b()){

						// robot.c gets the unsigned home numbers -49 and 0 on either side, while
						// homePosition multiplies them by direction.
						case BEFORE_KICK_OFF:
							/* alinhamento da posicao dos jogadores */
							robot.c(-49, 0);
							turnToPoint(new simple_soccer_lib.c.d(0, 0));
							break;

						case PLAY_ON:

							// Three tests in order: ball within 1.5 of the goalie, then ball
							// inside the area, then general guarding. Each break ends the pass, so
							// later tests are not reached.
							if (selfPosition.c(ball) <= 1.5)
							{
								// catchBall returns when the mode leaves PLAY_ON or the predicted
								// ball moves beyond 1.5, unless a signal ends it first; only a
								// normal return resets the tactic to NEUTRO.
								catchBall();
								tactics[index].set(Tactic.NEUTRO, number);
								break;
							}

							if (area.contains(ball.c(), ball.d()))
							{
								// bp is replaced by what BallPredictor.predict gives for bp,
								// selfPosition and 5, before pushBallOutOfArea steers by bp.
								bp.set(BallPredictor.predict(bp, selfPosition, 5));
								pushBallOutOfArea(area, 1.5);
								break;
							}

							// defendGoal blocks until interceptBall reaches its point or a signal
							// cuts it short.
							defendGoal();

							/* bola vindo para o nosso gol com um adversario nela: time passa a defender */
							if (tactics[index].getTactic() != Tactic.DEFENSE)
							{
								// DEFENSE is declared when the velocity's c() times side.a() is
								// negative and the player of side a_2.a(side) nearest the
								// predicted ball is within 0.9 of the ball. For example, a
								// velocity c() of -0.8 with side.a() of 1 gives -0.8 and passes
								// the first test.
								if (bp.getVelocity().c() * side.a() < 0.0
										&& isNear(findPassTarget(simple_soccer_lib.c.a_2.a(side), -1).a(), ball, 0.9))
									tactics[index].set(Tactic.DEFENSE, number);
							}
							break;

						// turnToPoint and kickToward run back to back with no updateWorld between
						// them, so the kick angle still comes from the heading read before the
						// turn.
						case FREE_KICK_LEFT:
							defendGoal();
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								simple_soccer_lib.c.d center = new simple_soccer_lib.c.d(0.0, 0.0);
								turnToPoint(center);
								kickToward(center);
							}
							break;

						case FREE_KICK_RIGHT:
							defendGoal();
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								simple_soccer_lib.c.d center = new simple_soccer_lib.c.d(0.0, 0.0);
								turnToPoint(center);
								kickToward(center);
							}
							break;

						// For these restarts the goalie only keeps guarding.
						case KICK_IN_LEFT:
						case KICK_IN_RIGHT:
						case CORNER_KICK_LEFT:
						case CORNER_KICK_RIGHT:
						case GOAL_KICK_LEFT:
						case GOAL_KICK_RIGHT:
						case OFFSIDE_LEFT:
						case OFFSIDE_RIGHT:
							defendGoal();
							break;

						// For the matching side this loop runs until a change in play mode or
						// holder makes updateWorld throw, so turnToPredictedBall after it runs
						// only for the other side.
						case AFTER_GOAL_LEFT:
							robot.c(-49, 0);
							while (side == simple_soccer_lib.c.a_2.LEFT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_LEFT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case AFTER_GOAL_RIGHT:
							robot.c(-49, 0);
							while (side == simple_soccer_lib.c.a_2.RIGHT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_RIGHT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						// The goalie goes to (51, 0) and stops within 0.9 only for a RIGHT player
						// on INDIRECT_FREE_KICK_LEFT, and to the mirror point in the next case.
						// These coordinates are not multiplied by direction.
						case INDIRECT_FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
								moveToPointUntil(new simple_soccer_lib.c.d(51.0, 0.0), 0.9);
							break;

						case INDIRECT_FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
								moveToPointUntil(new simple_soccer_lib.c.d(-51.0, 0.0), 0.9);
							break;

						case NULL:
						case TIME_OVER:
						case KICK_OFF_LEFT:
						case KICK_OFF_RIGHT:
						case DROP_BALL:
						case MAX:
						case BACK_PASS_LEFT:
						case BACK_PASS_RIGHT:
						case FREE_KICK_FAULT_LEFT:
						case FREE_KICK_FAULT_RIGHT:
							break;

						// Reached only for a play mode missing from the labels above; the mode is
						// printed and the pass continues to the sleep.
						default:
							System.err.println("ESTADO INDEFINIDO: " + referee.b());
					}
				}
				catch (TacticEvent ex)
				{
				}
				catch (RestartSignal ex)
				{
					// On a RestartSignal the goalie retries catchBall if it is the recorded holder
					// and the ball is within 1.5.
					if (ballHolders[index].c() == number && ball.c(selfPosition) <= 1.5)
					{
						try
						{
							catchBall();
						}
						catch (Exception e)
						{
							// continue skips sleepUntil and the tick update, so the next pass
							// starts immediately.
							continue;
						}
					}
				}
				catch (ResetSignal ex)
				{
					// A play-mode change resets the shared tactic with the one-argument set. If it
					// was not already NEUTRO, every team thread then sees a tactic change on its
					// next update.
					tactics[index].set(Tactic.NEUTRO);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				// If a pass ran past tick, sleepUntil returns at once and tick still moves by a
				// fixed step. For example, a pass that starts with tick at 100 and ends at 350 ms
				// skips the sleep; if the next passes are quick, targets 200 and 300 are also
				// past, and sleeping resumes only at 400.
				sleepUntil(tick);
				tick += tickMillis;
			}
			/* fim do goleiro */

		case 2:

			// Home y is also multiplied by direction, so roles 2 and 3 swap vertical halves
			// between the sides. With direction 1 the constructor gets -30 and -7.
			homePosition = new simple_soccer_lib.c.d(-30.0 * direction, -7.0 * direction);
			selfPosition = new simple_soccer_lib.c.d(homePosition);

			// The LEFT area spans x -52 up to -15 and y -34 up to 0; the other spans x 15 up to 52
			// and y 0 up to 34, matching the sign of the home y.
			area = side == simple_soccer_lib.c.a_2.LEFT ? new Rectangle(-52, -34, 37, 34) : new Rectangle(15, 0, 37, 34);

			while (true)
			{
				try
				{
					updateWorld();

					switch (referee.b()){

						case BEFORE_KICK_OFF:
							/* alinhamento da posicao dos jogadores */
							robot.c(-30, -7);
							turnToPoint(new simple_soccer_lib.c.d(0, 0));
							break;

						case PLAY_ON:

							// With the ball within 0.9: shoot when selfPosition.c() times
							// direction is 32 or more. Otherwise pass to findTeammateAhead's pick,
							// or, with no pick, declare ATTACK, face the post matching the sign of
							// selfPosition.d(), send robot.b(20.0, 0.0) (the same two-argument
							// call kickToward uses), and chase to within 0.9.
							if (selfPosition.c(ball) <= 0.9)
							{
								if (selfPosition.c() * direction >= 32)
									shootAtGoal();
								else
								{
									d teammate = findTeammateAhead();

									if (teammate != null)
									{
										tactics[index].set(Tactic.NEUTRO, number);
										kickToward(teammate.a());
									}
									else
									{
										tactics[index].set(Tactic.ATTACK, number);
										if (selfPosition.d() >= 0.0)
											turnToPoint(upperGoalPosts[index]);
										else
											turnToPoint(lowerGoalPosts[index]);

										robot.b(20.0, 0.0);
										chaseBallWithin(0.9);
									}
								}
								break;
							}

							// The holder tests come first. If 2 is the holder itself, it chases
							// closely. If the goalie holds, 2 chases only when ball.d() times
							// direction is negative; role 3 requires positive, so at most one of
							// them chases for a nonzero ball.d(). If 3 holds, 2 follows to within
							// 15.
							if (ballHolders[index].c() == number)
							{
								setPriority(Thread.MAX_PRIORITY);
								chaseBallWithin(0.9);
								break;
							}

							if (ballHolders[index].c() == 1)
							{
								// MAX_PRIORITY / 2 is 5, the same as Thread.NORM_PRIORITY.
								setPriority(Thread.MAX_PRIORITY / 2);
								if (ball.d() * direction < 0.0)
									chaseBallWithin(0.9);
								break;
							}

							if (ballHolders[index].c() == 3)
							{
								setPriority(Thread.MAX_PRIORITY / 2);
								chaseBallWithin(15.0);
								break;
							}

							// If the predicted ball is inside this role's rectangle, it chases to
							// within 1.5 even without being the holder.
							if (area.contains(bp.c(), bp.d()))
							{
								chaseBallWithin(1.5);
								break;
							}

							// Under DEFENSE the role only raises its priority and issues no move.
							if (tactics[index].getTactic() == Tactic.DEFENSE)
							{
								setPriority(Thread.MAX_PRIORITY);
								break;
							}

							if (tactics[index].getTactic() == Tactic.ATTACK)
							{
								setPriority(Thread.MIN_PRIORITY);
								// Under ATTACK it moves to a point with first coordinate -15 for
								// direction 1 and its home height, stopping within 5.
								moveToPointUntil(new simple_soccer_lib.c.d(-(15 * direction), homePosition.d()), 5.0);
								break;
							}

							// The fallback is to return home within 5 and face the predicted ball.
							setPriority(Thread.MIN_PRIORITY);
							moveToPointUntil(homePosition, 5.0);
							turnToPredictedBall();
							break;

						// On its own side's free kick, 2 takes the ball when it or the goalie is
						// the recorded holder and passes to findPassTarget's pick, excluding
						// itself. If 4 holds the ball, 2 only closes to within 10.
						case FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number || ballHolders[index].c() == 1)
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									kickToward(target.a());
								}
								else if (ballHolders[index].c() == 4)
								{
									chaseBallWithin(10.0);
								}
							}
							break;

						case FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								if (ballHolders[index].c() == number || ballHolders[index].c() == 1)
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									kickToward(target.a());
								}
								else if (ballHolders[index].c() == 4)
								{
									chaseBallWithin(10.0);
								}
							}
							break;

						// 2 takes its side's goal kick when it is the holder or its c(ball) is
						// below that of the d returned by worldView.a(side, 3). Otherwise it does
						// nothing this pass, and opposing goal kicks send it home within 15.
						case GOAL_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d teammate = worldView.a(side, 3);
								if (ballHolders[index].c() == number || selfPosition.c(ball) < teammate.a().c(ball))
								{
									simple_soccer_lib.c.d center = new simple_soccer_lib.c.d(0.0, 0.0);
									chaseBallWithin(0.9);
									turnToPoint(center);
									kickToward(center);
								}
							}
							else
								moveToPointUntil(homePosition, 15.0);
							break;

						case GOAL_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d teammate = worldView.a(side, 3);
								if (ballHolders[index].c() == number || selfPosition.c(ball) < teammate.a().c(ball))
								{
									simple_soccer_lib.c.d center = new simple_soccer_lib.c.d(0.0, 0.0);
									chaseBallWithin(0.9);
									turnToPoint(center);
									kickToward(center);
								}
							}
							else
								moveToPointUntil(homePosition, 15.0);
							break;

						// Same wait pattern as the goalie's, using the unsigned home numbers -30
						// and -7.
						case AFTER_GOAL_LEFT:
							robot.c(-30, -7);
							while (side == simple_soccer_lib.c.a_2.LEFT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_LEFT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case AFTER_GOAL_RIGHT:
							robot.c(-30, -7);
							while (side == simple_soccer_lib.c.a_2.RIGHT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_RIGHT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						// A RIGHT player on INDIRECT_FREE_KICK_LEFT (and the mirror below) moves
						// to the ball's c() at its home height, stopping within 1.5.
						case INDIRECT_FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
								moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 1.5);
							break;

						case INDIRECT_FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
								moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 1.5);
							break;

						case NULL:
						case TIME_OVER:
						case KICK_OFF_LEFT:
						case KICK_OFF_RIGHT:
						case KICK_IN_LEFT:
						case KICK_IN_RIGHT:
						case CORNER_KICK_LEFT:
						case CORNER_KICK_RIGHT:
						case DROP_BALL:
						case OFFSIDE_LEFT:
						case OFFSIDE_RIGHT:
						case MAX:
						case BACK_PASS_LEFT:
						case BACK_PASS_RIGHT:
						case FREE_KICK_FAULT_LEFT:
						case FREE_KICK_FAULT_RIGHT:
							break;

						default:
							System.err.println("ESTADO INDEFINIDO: " + referee.b());
					}
				}
				catch (RestartSignal ex)
				{
				}
				catch (ResetSignal ex)
				{
				}
				catch (TacticEvent ex)
				{
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				// Roles 2 to 6 catch the three signals and do nothing with them; the only effect
				// is to end the pass early, and this sleep still follows.
				sleepUntil(tick);
				tick += tickMillis;
			}

		case 3:

			// Mirror of role 2: home y is 7*direction and the rectangle takes the other vertical
			// half. It chases for the goalie when ball.d()*direction is positive and follows
			// holder 2 within 15.
			homePosition = new simple_soccer_lib.c.d(-30.0 * direction, 7.0 * direction);
			selfPosition = new simple_soccer_lib.c.d(homePosition);

			area = side == simple_soccer_lib.c.a_2.LEFT ? new Rectangle(-52, 0, 37, 34) : new Rectangle(15, -34, 37, 34);

			while (true)
			{
				try
				{
					updateWorld();

					switch (referee.b()){

						case BEFORE_KICK_OFF:
							/* alinhamento da posicao dos jogadores */
							robot.c(-30, 7);
							turnToPoint(new simple_soccer_lib.c.d(0, 0));
							break;

						case PLAY_ON:

							if (selfPosition.c(ball) <= 0.9) {
								if (selfPosition.c() * direction >= 32) shootAtGoal();
								else {
									d teammate = findTeammateAhead();
									if (teammate != null) {
										tactics[index].set(Tactic.NEUTRO, number);
										kickToward(teammate.a());
									}
									else {
										tactics[index].set(Tactic.ATTACK, number);
										if (selfPosition.d() >= 0.0) turnToPoint(upperGoalPosts[index]);
										else turnToPoint(lowerGoalPosts[index]);
										robot.b(20.0, 0.0); chaseBallWithin(0.9); }
								} break;
							}

							if (ballHolders[index].c() == number)
							{
								setPriority(Thread.MAX_PRIORITY);
								chaseBallWithin(0.9); break; }
							if (ballHolders[index].c() == 1)
							{ setPriority(Thread.MAX_PRIORITY / 2);
								if (ball.d() * direction > 0.0) chaseBallWithin(0.9); break; }
							if (ballHolders[index].c() == 2)
							{ setPriority(Thread.MAX_PRIORITY / 2);
								chaseBallWithin(15.0); break; }
							if (area.contains(bp.c(), bp.d()))
							{
								chaseBallWithin(1.5); break;
							}
							if (tactics[index].getTactic() == Tactic.DEFENSE)
							{ setPriority(Thread.MAX_PRIORITY);
								break;
							}
							if (tactics[index].getTactic() == Tactic.ATTACK) {
								setPriority(Thread.MIN_PRIORITY);
								moveToPointUntil(new simple_soccer_lib.c.d(-(15 * direction), homePosition.d()), 5.0); break; }

							setPriority(Thread.MIN_PRIORITY);
							moveToPointUntil(homePosition, 5.0);
							turnToPredictedBall();
							break;

						// Unlike role 2, role 3 takes its side's free kick only when it is the
						// holder itself.
						case FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									kickToward(target.a());
								}
								else if (ballHolders[index].c() == 4)
								{
									chaseBallWithin(10.0);
								} }
							break;

						case FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT) { if (ballHolders[index].c() == number) { chaseBallWithin(0.9); d target = findPassTarget(side, number); kickToward(target.a()); } else if (ballHolders[index].c() == 4) { chaseBallWithin(10.0); } }
							break;

						case GOAL_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								// Role 3 compares itself with worldView.a(side, 2) and kicks
								// toward (0, 0) at a fixed 100 instead of a distance-scaled speed.
								d teammate = worldView.a(side, 2);
								if (ballHolders[index].c() == number || selfPosition.c(ball) < teammate.a().c(ball))
								{
									simple_soccer_lib.c.d center = new simple_soccer_lib.c.d(0.0, 0.0);
									chaseBallWithin(0.9);
									turnToPoint(center);
									kickTowardAtSpeed(center, 100.0);
								}
							}
							else
								moveToPointUntil(homePosition, 15.0);
							break;

						case GOAL_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d teammate = worldView.a(side, 2);
								if (ballHolders[index].c() == number || selfPosition.c(ball) < teammate.a().c(ball))
								{
									simple_soccer_lib.c.d center = new simple_soccer_lib.c.d(0.0, 0.0);
									chaseBallWithin(0.9);
									turnToPoint(center);
									kickTowardAtSpeed(center, 100.0);
								}
							}
							else
								moveToPointUntil(homePosition, 15.0);
							break;

						case AFTER_GOAL_LEFT:
							robot.c(-30, 7);
							while (side == simple_soccer_lib.c.a_2.LEFT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_LEFT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case AFTER_GOAL_RIGHT:
							robot.c(-30, 7);
							while (side == simple_soccer_lib.c.a_2.RIGHT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_RIGHT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case INDIRECT_FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
								moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 1.5);
							break;

						case INDIRECT_FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
								moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 1.5);
							break;

						case NULL:
						case TIME_OVER:
						case KICK_OFF_LEFT:
						case KICK_OFF_RIGHT:
						case KICK_IN_LEFT:
						case KICK_IN_RIGHT:
						case CORNER_KICK_LEFT:
						case CORNER_KICK_RIGHT:
						case DROP_BALL:
						case OFFSIDE_LEFT:
						case OFFSIDE_RIGHT:
						case MAX:
						case BACK_PASS_LEFT:
						case BACK_PASS_RIGHT:
						case FREE_KICK_FAULT_LEFT:
						case FREE_KICK_FAULT_RIGHT:
							break;

						default:
							System.err.println("ESTADO INDEFINIDO: " + referee.b());
					}
				}
				catch (RestartSignal ex) { }
				catch (ResetSignal ex) { }
				catch (TacticEvent ex) { }
				catch (Exception e)
				{
					e.printStackTrace();
				}

				sleepUntil(tick);

				tick += tickMillis;
			}

		case 4:
			// Role 4 has no rectangle. Its home has second coordinate 0 on both sides.
			homePosition = new simple_soccer_lib.c.d(-20.0 * direction, 0.0 * direction);
			selfPosition = new simple_soccer_lib.c.d(homePosition);
			while (true)
			{
				try
				{
					updateWorld();
					switch (referee.b()){

						case BEFORE_KICK_OFF:
							/* alinhamento da posicao dos jogadores */
							robot.c(-20, 0);
							turnToPoint(new simple_soccer_lib.c.d(0, 0));
							break;

						// On its side's throw-ins and free kicks, 4 takes the ball only when its
						// c(ball) is strictly below both 5's and 6's, and 5 and 6 apply the same
						// rule to each other. If two are tied lowest, none takes the ball that
						// pass, and the others close to within 15.
						case KICK_IN_LEFT:
						case FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d firstMate = worldView.a(side, 5);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									chaseBallWithin(15.0);
							}
							break;

						case KICK_IN_RIGHT:
						case FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d firstMate = worldView.a(side, 5);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									chaseBallWithin(15.0);
							}
							break;

						// On corners the player that doesn't take the ball runs guardLine at the
						// d() of the pass target's position.
						case CORNER_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d firstMate = worldView.a(side, 5);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									guardLine(findPassTarget(side, number).a().d(), 2.0);
							}
							break;

						case CORNER_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d firstMate = worldView.a(side, 5);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									guardLine(findPassTarget(side, number).a().d(), 2.0);
							}
							break;

						// Role 4 closes to within 25 on its own side's goal kick and goes home
						// otherwise.
						case GOAL_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT) chaseBallWithin(25.0);
							else moveToPointUntil(homePosition, 15.0);
							break;

						case GOAL_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								chaseBallWithin(25.0);
							}
							else
							{
								moveToPointUntil(homePosition, 15.0);
							}
							break;

						case AFTER_GOAL_LEFT:
							robot.c(-20, 0);
							while (side == simple_soccer_lib.c.a_2.LEFT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_LEFT)
							{
								robot.b(90); updateWorld();
							}
							turnToPredictedBall();
							break;

						case AFTER_GOAL_RIGHT:
							robot.c(-20, 0);
							while (side == simple_soccer_lib.c.a_2.RIGHT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_RIGHT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						// On its own side, the holder gets the ball and passes; any other player
						// moves to the ball's c() at home height within 7. The other side makes
						// the same move.
						case INDIRECT_FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									kickToward(findPassTarget(side, number).a());
								}
								else
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							else {
								if (side == simple_soccer_lib.c.a_2.RIGHT)
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							break;

						case INDIRECT_FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									kickToward(findPassTarget(side, number).a());
								}
								else moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							else {
								if (side == simple_soccer_lib.c.a_2.LEFT)
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							break;

						case PLAY_ON:

							// Like role 2's close-ball branch, except that a pass to a teammate
							// ahead leaves the tactic unchanged.
							if (selfPosition.c(ball) <= 0.9)
							{
								if (selfPosition.c() * direction >= 32)
									shootAtGoal();
								else
								{
									d teammate = findTeammateAhead();
									if (teammate != null)
									{
										kickToward(teammate.a());
									}
									else {
										tactics[index].set(Tactic.ATTACK, number);
										if (selfPosition.d() >= 0.0)
											turnToPoint(upperGoalPosts[index]);
										else
											turnToPoint(lowerGoalPosts[index]);
										robot.b(20.0, 0.0);
										chaseBallWithin(0.9);
									}
								}
								break;
							}
							if (ballHolders[index].c() == number)
							{
								setPriority(Thread.MAX_PRIORITY);
								chaseBallWithin(0.9);
								break;
							}

							// While another player leads an ATTACK, 4 marks along 0 instead of
							// chasing. This test comes before the holder test below, so 4 marks
							// even when a teammate other than the goalie holds the ball.
							if (tactics[index].getTactic() == Tactic.ATTACK && tactics[index].getPlayer() != number)
							{
								setPriority(Thread.MAX_PRIORITY / 2);
								guardLine(0.0, 2.0);
								break;
							}
							// Any holder other than the goalie makes 4 close to within 15 (4
							// itself is handled above); with the goalie holding, 4 returns home.
							if (ballHolders[index].c() != 1)
							{
								setPriority(Thread.MAX_PRIORITY / 2);
								chaseBallWithin(15);
								break;
							}

							setPriority(Thread.MIN_PRIORITY);
							moveToPointUntil(homePosition, 5);
							turnToPredictedBall();
							break;

						case NULL:
						case TIME_OVER:
						case KICK_OFF_LEFT:
						case KICK_OFF_RIGHT:
						case DROP_BALL:
						case OFFSIDE_LEFT:
						case OFFSIDE_RIGHT:
						case MAX:
						case BACK_PASS_LEFT:
						case BACK_PASS_RIGHT:
						case FREE_KICK_FAULT_LEFT:
						case FREE_KICK_FAULT_RIGHT:
							break;

						default:
							System.err.println("ESTADO INDEFINIDO: " + referee.b());
					}
				}
				catch (RestartSignal ex) { }
				catch (ResetSignal ex) { }
				catch (TacticEvent ex) { }
				catch (Exception e)
				{ e.printStackTrace(); }

				sleepUntil(tick);

				tick += tickMillis;
			}

		case 5:

			// Roles 5 and 6 share home first coordinate -5*direction, with second coordinates
			// -7*direction and 7*direction.
			homePosition = new simple_soccer_lib.c.d(-5.0 * direction, -7.0 * direction);
			selfPosition = new simple_soccer_lib.c.d(homePosition);

			while (true)
			{
				try
				{
					updateWorld();
					switch (referee.b()){

						case BEFORE_KICK_OFF:
							/* alinhamento da posicao dos jogadores */
							robot.c(-5, -7);
							turnToPoint(new simple_soccer_lib.c.d(0, 0));
							break;

						// Role 5 is the only one with kick-off actions. On its side it reaches the
						// ball and plays it at a fixed 40 toward the position of worldView.a(side,
						// 6).
						case KICK_OFF_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT) { chaseBallWithin(0.9); kickTowardAtSpeed(worldView.a(side, 6).a(), 40); }
							break;

						case KICK_OFF_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT) { chaseBallWithin(0.9); kickTowardAtSpeed(worldView.a(side, 6).a(), 40); }
							break;

						case KICK_IN_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									chaseBallWithin(15.0);
							}
							break;

						case KICK_IN_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									chaseBallWithin(15.0);
							}
							break;

						case CORNER_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									guardLine(findPassTarget(side, number).a().d(), 2.0);
							}
							break;

						case CORNER_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 6);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									guardLine(findPassTarget(side, number).a().d(), 2.0);
							}
							break;

						// Role 5 goes home on every goal kick, its own side's included.
						case GOAL_KICK_LEFT:
							moveToPointUntil(homePosition, 15.0);
							break;

						case GOAL_KICK_RIGHT:
							moveToPointUntil(homePosition, 15.0);
							break;

						case AFTER_GOAL_LEFT:
							robot.c(-5, -7);
							while (side == simple_soccer_lib.c.a_2.LEFT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_LEFT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case AFTER_GOAL_RIGHT:
							robot.c(-5, -7);
							while (side == simple_soccer_lib.c.a_2.RIGHT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_RIGHT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case PLAY_ON:

							// The no-teammate branch always faces the lower post, where roles 2 to
							// 4 pick the post from selfPosition.d().
							if (selfPosition.c(ball) <= 0.9)
							{
								if (selfPosition.c() * direction >= 32)
									shootAtGoal();
								else
								{
									d teammate = findTeammateAhead();
									if (teammate != null)
									{
										kickToward(teammate.a());
									}
									else { tactics[index].set(Tactic.ATTACK, number); turnToPoint(lowerGoalPosts[index]); robot.b(20.0, 0.0); chaseBallWithin(0.9); }
								}
								break;
							}
							if (ballHolders[index].c() == number) {
								setPriority(Thread.MAX_PRIORITY);
								chaseBallWithin(0.9);
								break; }

							// Marks at -7*direction - 3, which is -10 for direction 1 and 4 for
							// direction -1.
							if (tactics[index].getTactic() == Tactic.ATTACK && tactics[index].getPlayer() != number)
							{
								setPriority(Thread.MAX_PRIORITY / 2); guardLine(-7.0 * direction - 3.0, 2.0); break;
							}
							// Roles 5 and 6 close to within 15 only when 4 is the holder; any
							// other holder sends them home.
							if (ballHolders[index].c() == 4)
							{
								setPriority(Thread.MAX_PRIORITY / 2);
								chaseBallWithin(15); break;
							}

							setPriority(Thread.MIN_PRIORITY); moveToPointUntil(homePosition, 5); turnToPredictedBall();
							break;

						// On its side's free kick, 5 takes the ball only as holder, turning to the
						// pass target before kicking; otherwise it closes to within 15.
						case FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else chaseBallWithin(15.0);
							}
							break;

						case FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a()); }
								else chaseBallWithin(15.0);
							}
							break;

						case INDIRECT_FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									kickToward(findPassTarget(side, number).a());
								}
								else
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							else {
								if (side == simple_soccer_lib.c.a_2.RIGHT)
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							break;

						case INDIRECT_FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									kickToward(findPassTarget(side, number).a());
								}
								else moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							else {
								if (side == simple_soccer_lib.c.a_2.LEFT)
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							break;

						case NULL:
						case TIME_OVER:
						case DROP_BALL:
						case OFFSIDE_LEFT:
						case OFFSIDE_RIGHT:
						case MAX:
						case BACK_PASS_LEFT:
						case BACK_PASS_RIGHT:
						case FREE_KICK_FAULT_LEFT:
						case FREE_KICK_FAULT_RIGHT:
							break;

						default:
							System.err.println("ESTADO INDEFINIDO: " + referee.b());
					}
				}
				catch (RestartSignal ex) { }
				catch (ResetSignal ex) { }
				catch (TacticEvent ex) { }
				catch (Exception e) { e.printStackTrace(); }

				sleepUntil(tick);

				tick += tickMillis;
			}

		case 6:

			homePosition = new simple_soccer_lib.c.d(-5.0 * direction, 7.0 * direction);
			selfPosition = new simple_soccer_lib.c.d(homePosition);
			while (true)
			{
				try
				{
					updateWorld();

					switch (referee.b()){

						// Role 6 lists both kick-off modes as no-action, so only role 5 plays the
						// kick-off.
						case BEFORE_KICK_OFF:
							robot.c(-5, 7);
							turnToPoint(new simple_soccer_lib.c.d(0, 0));
							break;

						case KICK_IN_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 5);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									chaseBallWithin(15.0);
							}
							break;

						case KICK_IN_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 5);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									chaseBallWithin(15.0);
							}
							break;

						case CORNER_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 5);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									guardLine(findPassTarget(side, number).a().d(), 2.0);
							}
							break;

						case CORNER_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								d firstMate = worldView.a(side, 4);
								d secondMate = worldView.a(side, 5);

								if (selfPosition.c(ball) < firstMate.a().c(ball) && selfPosition.c(ball) < secondMate.a().c(ball))
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else
									guardLine(findPassTarget(side, number).a().d(), 2.0);
							}
							break;

						case GOAL_KICK_LEFT:
							moveToPointUntil(homePosition, 15.0);
							break;

						case GOAL_KICK_RIGHT:
							moveToPointUntil(homePosition, 15.0);
							break;

						case AFTER_GOAL_LEFT:
							robot.c(-5, 7);
							while (side == simple_soccer_lib.c.a_2.LEFT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_LEFT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case AFTER_GOAL_RIGHT:
							robot.c(-5, 7);
							while (side == simple_soccer_lib.c.a_2.RIGHT && referee.b() == simple_soccer_lib.c.b_2.AFTER_GOAL_RIGHT)
							{
								robot.b(90);
								updateWorld();
							}
							turnToPredictedBall();
							break;

						case PLAY_ON:

							// Same as role 5's close-ball branch, but it faces the upper post when
							// no teammate is ahead.
							if (selfPosition.c(ball) <= 0.9)
							{
								if (selfPosition.c() * direction >= 32)
									shootAtGoal();
								else
								{
									d teammate = findTeammateAhead();
									if (teammate != null)
									{
										kickToward(teammate.a());
									}
									else { tactics[index].set(Tactic.ATTACK, number); turnToPoint(upperGoalPosts[index]); robot.b(20.0, 0.0); chaseBallWithin(0.9); }
								}
								break;
							}

							if (ballHolders[index].c() == number) {
								setPriority(Thread.MAX_PRIORITY);
								chaseBallWithin(0.9);
								break;
							}
							if (tactics[index].getTactic() == Tactic.ATTACK && tactics[index].getPlayer() != number)
							{
								// Marks at 7*direction + 3, which is 10 for direction 1 and -4 for
								// direction -1.
								setPriority(Thread.MAX_PRIORITY / 2); guardLine(7.0 * direction + 3.0, 2.0); break;
							}
							if (ballHolders[index].c() == 4)
							{
								setPriority(Thread.MAX_PRIORITY / 2); chaseBallWithin(15); break;
							}
							setPriority(Thread.MIN_PRIORITY); moveToPointUntil(homePosition, 5); turnToPredictedBall();
							break;

						case FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									d target = findPassTarget(side, number);
									turnToPoint(target.a());
									kickToward(target.a());
								}
								else {
									chaseBallWithin(15.0);
								}
							}
							break;

						case FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT) { if (ballHolders[index].c() == number) { chaseBallWithin(0.9); d target = findPassTarget(side, number); turnToPoint(target.a()); kickToward(target.a()); } else chaseBallWithin(15.0); }
							break;

						case INDIRECT_FREE_KICK_LEFT:
							if (side == simple_soccer_lib.c.a_2.LEFT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									kickToward(findPassTarget(side, number).a());
								}
								else
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							else {
								if (side == simple_soccer_lib.c.a_2.RIGHT)
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							break;

						case INDIRECT_FREE_KICK_RIGHT:
							if (side == simple_soccer_lib.c.a_2.RIGHT)
							{
								if (ballHolders[index].c() == number)
								{
									chaseBallWithin(0.9);
									kickToward(findPassTarget(side, number).a());
								}
								else moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							else {
								if (side == simple_soccer_lib.c.a_2.LEFT)
									moveToPointUntil(new simple_soccer_lib.c.d(ball.c(), homePosition.d()), 7.0);
							}
							break;

						case NULL:
						case TIME_OVER:
						case KICK_OFF_LEFT:
						case KICK_OFF_RIGHT:
						case DROP_BALL:
						case OFFSIDE_LEFT:
						case OFFSIDE_RIGHT:
						case MAX:
						case BACK_PASS_LEFT:
						case BACK_PASS_RIGHT:
						case FREE_KICK_FAULT_LEFT:
						case FREE_KICK_FAULT_RIGHT:
							break;

						default:
							System.err.println("ESTADO INDEFINIDO: " + referee.b());
					}
				}
				catch (RestartSignal ex) { }
				catch (ResetSignal ex) { }
				catch (TacticEvent ex) { }
				catch (Exception e)
				{ e.printStackTrace(); }

				sleepUntil(tick);
				tick += tickMillis;
			}

		// Any other number leaves the switch, run returns, and the thread ends.
		default:
			break;
		}
	}

	/* chuta em direcao ao ponto, com forca proporcional a distancia */
	private void kickToward(simple_soccer_lib.c.d point)
	{
		// v is point.b(selfPosition), the same relative value turnToPoint passes to robot.b, and
		// v.d(self.d()) gives the kick angle. Beyond 90 either way, the player is turned with
		// robot.b(v) and the kick goes at angle 0 in the same pass. The local direction hides the
		// field of that name.
		simple_soccer_lib.c.d v = point.b(selfPosition);
		double direction = v.d(self.d());
		if (direction > 90.0 || direction < -90.0)
		{
			robot.b(v);
			direction = 0.0;
		}
		// Speed is v.b() times 4, clamped to 25..100. A v.b() of 10 gives 40; 2 gives 8, raised to
		// 25; 30 gives 120, cut to 100.
		double speed = v.b() * 100.0 / 25.0;
		if (speed < 25.0)
			speed = 25.0;
		if (speed > 100.0)
			speed = 100.0;
		robot.b(speed, direction);
	}

	/**
	 * Same turn rule as kickToward, but the caller's speed is passed on unchanged, with no clamp.
	 */
	private void kickTowardAtSpeed(simple_soccer_lib.c.d point, double speed)
	{
		simple_soccer_lib.c.d v = point.b(selfPosition);
		double direction = v.d(self.d());
		if (direction > 90.0 || direction < -90.0)
		{
			robot.b(v);
			direction = 0.0;
		}
		robot.b(speed, direction);
	}

	/* chuta para a trave mais distante do goleiro adversario */
	private void shootAtGoal()
	{
		// The goalie used here is the d that worldView.a returns for side a_2.a(side) and number
		// 1; its position is compared against this team's stored posts.
		d opponentGoalie = worldView.a(simple_soccer_lib.c.a_2.a(side), 1);
		simple_soccer_lib.c.d p = opponentGoalie.a();
		double goalieToLower = p.c(lowerGoalPosts[index]);
		double goalieToUpper = p.c(upperGoalPosts[index]);
		// The lower post is chosen when the goalie's c() to it exceeds its c() to the upper post,
		// or on a tie when the ball's value to the lower post is no greater; otherwise the upper
		// post. So 6 versus 3 picks lower, 3 versus 6 picks upper, and 4 versus 4 falls to the
		// ball comparison.
		if (!(goalieToLower < goalieToUpper) && (goalieToLower > goalieToUpper || ball.c(lowerGoalPosts[index]) <= ball.c(upperGoalPosts[index])))
		{
			kickTowardAtSpeed(lowerGoalPosts[index], 100);
		}
		else
		{
			kickTowardAtSpeed(upperGoalPosts[index], 100);
		}
	}

	/**
	 * Loops while play is on and the predicted ball stays within 1.5. Each round computes the ball
	 * angle from the current heading, sends robot.e with it, refreshes, then sends robot.b with
	 * the same pre-refresh angle. A signal from the refresh ends it between the two commands.
	 */
	private void catchBall() throws ResetSignal, RestartSignal, TacticEvent
	{
		while (referee.b() == simple_soccer_lib.c.b_2.PLAY_ON && selfPosition.c(bp) <= 1.5)
		{
			double ballAngle = ball.d(self.d());
			robot.e(ballAngle);
			updateWorld();
			robot.b(ballAngle);
		}
	}

	/**
	 * Both turn helpers pass robot.b the relative value b(selfPosition) of their target: bp here,
	 * any point in turnToPoint.
	 */
	private void turnToPredictedBall()
	{
		simple_soccer_lib.c.d relpos = bp.b(selfPosition);
		robot.b(relpos);
	}

	private void turnToPoint(simple_soccer_lib.c.d point)
	{
		simple_soccer_lib.c.d relpos = point.b(selfPosition);
		robot.b(relpos);
	}

	/**
	 * Ends when the ball or the predicted ball is within distance. Each round either turns toward
	 * bp, if it lies outside isFacingTarget's window, or calls robot.d, never both, then
	 * refreshes. The first robot.d uses 80; later ones use 30 times bp's c() to selfPosition,
	 * clamped to 40..80, so 2 gives 60, 1 gives 40 and 5 gives 80.
	 */
	private void chaseBallWithin(double distance) throws ResetSignal, RestartSignal, TacticEvent
	{
		if (referee != null)
		{
			double speed = 80.0;
			while (selfPosition.c(ball) > distance && selfPosition.c(bp) > distance)
			{
				if (!isFacingTarget(bp, 25.0))
					turnToPredictedBall();
				else
				{
					robot.d(speed);
					speed = bp.c(selfPosition) * 30.0;
					if (speed < 40.0)
						speed = 40.0;
					else if (speed > 80.0)
						speed = 80.0;
				}
				updateWorld();
			}
		}
	}

	/**
	 * Each round turns if needed and calls robot.d in the same round, refreshes, and runs
	 * catchBall when the ball is within 1.5. It returns as soon as the predicted ball is outside
	 * area; the loop also stops once the ball or the prediction is within 1.5.
	 */
	private void pushBallOutOfArea(Rectangle area, double distance) throws ResetSignal, RestartSignal, TacticEvent
	{
		double speed = 80.0;
		if (referee != null)
		{
			while (selfPosition.c(ball) > 1.5 && selfPosition.c(bp) > 1.5)
			{
				if (!isFacingTarget(bp, 25.0))
					turnToPoint(bp);
				robot.d(speed);
				speed = bp.c(selfPosition) * 30.0;
				if (speed < 40.0)
					speed = 40.0;
				else if (speed > 80.0)
					speed = 80.0;
				updateWorld();
				if (isNear(selfPosition, ball, 1.5))
				{
					catchBall();
				}
				if (!area.contains(bp.c(), bp.d()))
					return;
			}
		}
	}

	/* com a bola no nosso campo, acompanha a altura dela entre as traves */
	private void defendGoal() throws ResetSignal, RestartSignal, TacticEvent
	{
		// When ball.c() times direction is negative, the guard point is homePosition.e() shifted
		// by b(...) in proportion to ball.d()/34; otherwise the goalie heads for homePosition.
		// Either way it then faces the predicted ball.
		if (ball.c() * direction < 0.0)
		{
			double heightRatio = ball.d() / 34.0;
			simple_soccer_lib.c.d guardPoint = homePosition.e();
			// The lower post's d() is negated so both branches multiply heightRatio by a
			// same-signed factor, if d() returns the -5 and 5 given in run. A ball.d() of 17 then
			// gives ratio 0.5 and a shift of 2.5, and -17 gives -2.5.
			guardPoint.b(heightRatio * (heightRatio < 0.0 ? -lowerGoalPosts[index].d() : upperGoalPosts[index].d()));
			interceptBall(guardPoint, 0.9);
		}
		else interceptBall(homePosition, 0.9);
		turnToPredictedBall();
	}

	/**
	 * Turns when outside the facing window and calls robot.d every round, first at 80, then at 30
	 * times the remaining c() clamped to 40..80. It stops within distance or on a signal.
	 */
	private void moveToPointUntil(simple_soccer_lib.c.d point, double distance) throws ResetSignal, RestartSignal, TacticEvent
	{
		if (referee != null)
		{
			double speed = 80.0;
			while (selfPosition.c(point) > distance)
			{
				if (!isFacingTarget(point, 25.0))
					turnToPoint(point);
				robot.d(speed);
				speed = point.c(selfPosition) * 30.0;
				if (speed < 40.0)
					speed = 40.0;
				else if (speed > 80.0)
					speed = 80.0;
				updateWorld();
			}
		}
	}

	/**
	 * Runs until selfPosition.c(point) is at most 0.9, starting at speed 100 and then clamping to
	 * 40..100. Whenever the ball is within 1.5 after a refresh, it is kicked at 100 toward (0, 0)
	 * and the run continues.
	 */
	private void interceptBall(simple_soccer_lib.c.d point, double distance) throws ResetSignal, RestartSignal, TacticEvent
	{
		if (referee != null)
		{
			double speed = 100.0;
			while (selfPosition.c(point) > 0.9)
			{
				if (!isFacingTarget(point, 25.0))
					turnToPoint(point);
				else
				{
					robot.d(speed);
					speed = point.c(selfPosition) * 30.0;
					if (speed < 40.0)
						speed = 40.0;
					else if (speed > 100.0)
						speed = 100.0;
				}
				updateWorld();
				if (isNear(selfPosition, ball, 1.5))
				{
					kickTowardAtSpeed(new simple_soccer_lib.c.d(0.0, 0.0), 100.0);
				}
			}
		}
	}

	/* marca o adversario mais proximo do goleiro deles, na altura y */
	private void guardLine(double y, double margin) throws ResetSignal, RestartSignal, TacticEvent
	{
		// Targets the player of side a_2.a(side) nearest the position of that side's worldView.a
		// entry for 1, at that player's c() minus 2*direction and the given y. The target is
		// rebuilt after each refresh so it follows that player, and the loop ends within 2.0.
		if (referee != null)
		{
			simple_soccer_lib.c.a_2 oppSide = simple_soccer_lib.c.a_2.a(side);
			double speed = 80.0;
			d opponent = findNearestPlayerTo(oppSide, worldView.a(oppSide, 1).a());
			simple_soccer_lib.c.d guardPoint = opponent.a();
			// With direction 1, a player whose c() is 20 gives a target first coordinate of 18.
			guardPoint.a(guardPoint.c() - 2.0 * direction, y);
			double distance = 2.0;
			while (selfPosition.c(guardPoint) > distance)
			{
				if (!isFacingTarget(guardPoint, 25.0))
					turnToPoint(guardPoint);
				robot.d(speed);
				speed = guardPoint.c(selfPosition) * 30.0;
				if (speed < 40.0)
					speed = 40.0;
				else if (speed > 80.0)
					speed = 80.0;
				updateWorld();
				opponent = findNearestPlayerTo(oppSide, worldView.a(oppSide, 1).a());
				guardPoint = opponent.a();
				guardPoint.a(guardPoint.c() - 2.0 * direction, y);
			}
		}
	}

	/* le as percepcoes e avisa, por excecao, mudancas de estado, de dono da bola ou de tatica */
	private void updateWorld() throws ResetSignal, RestartSignal, TacticEvent
	{
		// Each of the three reads may be null, in which case the previous self, worldView or
		// referee is kept.
		d newSelf = robot.c();
		simple_soccer_lib.b.a_2 newWorldView = robot.e();
		simple_soccer_lib.b.b_2 newReferee = robot.g();
		if (newSelf != null)
		{
			self = newSelf;
			if (selfPosition != null)
				newSelf.a().b(selfPosition);
			selfPosition = newSelf.a();
		}

		if (newWorldView != null)
		{
			worldView = newWorldView;
			ball = newWorldView.b().a();
		}
		if (newReferee != null)
		{
			referee = newReferee;
			// bp is updated only when a fresh referee arrives; the goalie passes 3 as the last
			// argument and the other roles pass 4.
			bp.update(ball, referee.a(), number == 1 ? 3 : 4);
		}
		// The checks run in a fixed order and each throw ends the call, so a play-mode change
		// hides a holder or tactic change until the next call. This first check is also what ends
		// every role's AFTER_GOAL wait loop.
		if (lastGameState != referee.b()) { lastGameState = referee.b(); throw resetSignal; }
		/* o goleiro define quem do time esta com a bola */
		if (number == 1) {
			// Holder logic runs only in number 1's thread. A ball within 1.5 of the goalie makes
			// it the holder; otherwise the team player nearest the predicted ball, with no one
			// skipped, is recorded.
			if (isNear(ball, selfPosition, 1.5) && ballHolders[index].c() != number) { ballHolders[index] = self; throw restartSignal; }
			d holder = findPassTarget(side, -1);
			if (holder != null) ballHolders[index] = holder;
		}

		// Every thread compares the shared holder with its own last seen number and throws
		// RestartSignal once per change it observes.
		if (ballHolders[index] != null && lastBallHolder != ballHolders[index].c())
		{
			lastBallHolder = ballHolders[index].c();
			throw restartSignal;
		}
		if (currentTactic != tactics[index].getTactic())
		{
			currentTactic = tactics[index].getTactic();
			throw(tactics[index]);
		}
	}

	/**
	 * Inclusive: a result exactly equal to distance counts as near.
	 */
	private static boolean isNear(simple_soccer_lib.c.d a, simple_soccer_lib.c.d b, double distance)
	{
		return a.c(b) <= distance;
	}

	/**
	 * Uses an open window of 25 either side of v.d(self.d()), the same angle kickToward computes,
	 * so an angle of exactly 25 does not count as facing.
	 */
	private boolean isFacingTarget(simple_soccer_lib.c.d point, double degree)
	{
		double relativeAngle = point.b(selfPosition).d(self.d());
		return relativeAngle < 25.0 && relativeAngle > -25.0;
	}

	/* companheiro mais a frente e mais perto, sem contar o goleiro */
	private d findTeammateAhead()
	{
		// Scans worldView.a(side), skipping player 1 and itself, and stops at the first entry
		// whose a() is null. A LEFT player keeps teammates with a larger c() than its own; the
		// score is that c() gap plus selfPosition.c(teammate), and the lowest score wins: own 10,
		// mate 15 and c 6 give 11. Otherwise it keeps mates with a smaller c(), scored -(mate +
		// own) plus c: own -10, mate -15 and c 6 give 31. Returns null when no one qualifies.
		ArrayList<d> teammates = worldView.a(side);
		if (teammates == null || teammates.isEmpty())
			return null;
		double ballpos = selfPosition.c();
		double closestSoFar = Double.MAX_VALUE;
		d closestTeammate = null;
		Iterator<d> iterator = teammates.iterator();

		while (iterator.hasNext())
		{
			d teammate;
			if ((teammate = iterator.next()).a() == null)
			{
				break;
			}
			if (teammate.c() == 1 || teammate.c() == number)
				continue;
			if (side == simple_soccer_lib.c.a_2.LEFT)
			{
				if (teammate.a().c() > ballpos)
				{
					double tempposition = teammate.a().c() - ballpos + selfPosition.c(teammate.a());
					if (tempposition < closestSoFar)
					{
						closestSoFar = tempposition;
						closestTeammate = teammate;
					}
				}
				continue;
			}
			if (teammate.a().c() < ballpos)
			{
				double tempposition = -(teammate.a().c() + ballpos) + selfPosition.c(teammate.a());
				if (tempposition < closestSoFar)
				{
					closestSoFar = tempposition;
					closestTeammate = teammate;
				}
			}
		}
		return closestTeammate;
	}

	/* jogador do lado informado mais perto da bola prevista */
	private d findPassTarget(simple_soccer_lib.c.a_2 side, int exclude)
	{
		// Returns the first non-excluded player within 0.9 of bp, otherwise the one with the
		// lowest a().c(bp). closestPlayer starts as the first list entry, so that entry is
		// returned when no other is chosen, even if its c() equals exclude. Scanning stops at the
		// first null a(). Player numbers here are 1 to 6, so -1 skips no one.
		ArrayList<d> players = worldView.a(side);
		if (players == null || players.isEmpty())
			return null;
		double closestSoFar = Double.MAX_VALUE;
		d closestPlayer = players.get(0);
		if (closestPlayer.c() != exclude && isNear(closestPlayer.a(), bp, 0.9))
		{
			return closestPlayer;
		}
		for (Iterator<d> iterator = players.iterator(); iterator.hasNext();)
		{
			d player;
			if ((player = iterator.next()).a() == null)
				break;

			if (player.c() != exclude)
			{
				if (isNear(player.a(), bp, 0.9))
					return player;
				double temp;
				if ((temp = player.a().c(bp)) < closestSoFar)
				{
					closestSoFar = temp;
					closestPlayer = player;
				}
			}
		}
		return closestPlayer;
	}

	private d findNearestPlayerTo(simple_soccer_lib.c.a_2 side, simple_soccer_lib.c.d point)
	{
		// Skips entries whose c() equals this player's own number, even though the list belongs to
		// the side passed in, and any entry whose c(point) is zero or less. It stops at the first
		// null a() and returns null when the list is empty or every entry is skipped.
		ArrayList<d> opponents = worldView.a(side);
		if (opponents == null || opponents.isEmpty())
			return null;
		double closestDistance = Double.MAX_VALUE;
		d closestOpponent = null;
		for (Iterator<d> iterator = opponents.iterator(); iterator.hasNext();)
		{
			d opponent;
			if ((opponent = iterator.next()).a() == null)
				break;
			if (opponent.c() != number)
			{
				double temp;
				if ((temp = opponent.a().c(point)) > 0.0 && temp < closestDistance)
				{
					closestDistance = temp;
					closestOpponent = opponent;
				}
			}
		}
		return closestOpponent;
	}

	private static void sleepUntil(long time)
	{
		// A delay of zero still calls sleep(0), and a negative delay returns at once. On interrupt
		// the message is printed and the method returns early; Thread.sleep clears the interrupt
		// flag when it throws.
		long delay = time - System.currentTimeMillis();
		if (delay >= 0L)
		{
			try
			{
				sleep(delay);
			}
			catch (InterruptedException e)
			{
				System.out.println("Sleep interrupted, but going on...");
			}
		}
	}
}
