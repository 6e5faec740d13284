package strategy;

/* tatica compartilhada pelo time; lancada quando muda */
public class TacticEvent extends Exception
{
	private volatile Tactic tactic;
	private volatile int player;

	public TacticEvent(Tactic tactic, int player)
	{
		this.tactic = tactic;
		this.player = player;
	}

	/* registra a tatica e o jogador que a definiu */
	public void set(Tactic tactic, int player)
	{
		this.player = player;
		this.tactic = tactic;
	}

	public void set(Tactic tactic)
	{
		this.tactic = tactic;
	}

	public Tactic getTactic()
	{
		return tactic;
	}

	public int getPlayer()
	{
		return player;
	}
}
