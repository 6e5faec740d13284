package strategy;

/* lancado quando o estado da partida muda */
public class ResetSignal extends Exception
{
}
