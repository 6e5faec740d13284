/* inicia a partida: dois times de seis jogadores */
public final class Main
{
	public static void main(String[] args)
	{
		// Six per side, since the tests check numbers 1 to 6 of both sides at home.
		for (String team : new String[] { "Left", "Right" })
			for (int i = 0; i < 6; i++)
				new SoccerPlayer(new simple_soccer_lib.c_2(team)).start();
	}
}
