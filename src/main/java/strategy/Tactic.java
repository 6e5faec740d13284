package strategy;

/* tatica do time */
public enum Tactic
{
	/**
	 * AttackTest expects the left defenders to pass x = -20 in ATTACK.
	 */
	NEUTRO, ATTACK, DEFENSE
}
