import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import simple_soccer_lib.Server;
import simple_soccer_lib.c.a_2;
import simple_soccer_lib.c.d;

/* apoio dos testes: espera por situacoes da partida no servidor substituto */
final class Match
{
	/* posicoes de partida dos numeros 1 a 6, no referencial do proprio lado */
	private static final double[][] HOMES = { { -49, 0 }, { -30, -7 }, { -30, 7 }, { -20, 0 }, { -5, -7 }, { -5, 7 } };

	/* verifica a condicao a cada 20 ms, ate seconds segundos */
	static boolean await(BooleanSupplier condition, int seconds) throws InterruptedException
	{
		// The condition is tested before the deadline, so one already true returns true even with
		// 0 seconds.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(20);
		}
		return true;
	}

	/* servidor novo com os dois times do Main, alinhados antes do inicio */
	static Server lineUp() throws InterruptedException
	{
		Server server = Server.start();
		Main.main(new String[0]);
		assertTrue(await(() -> allAtHome(server), 4), "lined up");
		return server;
	}

	static d home(a_2 side, int number)
	{
		// number must be 1 to 6, or the array index fails. side.a() flips both axes for RIGHT, so
		// number 5 at (-5, -7) becomes (5, 7).
		return new d(HOMES[number - 1][0] * side.a(), HOMES[number - 1][1] * side.a());
	}

	static boolean allAtHome(Server server)
	{
		for (a_2 side : a_2.values())
			for (int number = 1; number <= 6; number++)
				if (server.position(side, number).c(home(side, number)) > 0.1)
					return false;
		return true;
	}
}
