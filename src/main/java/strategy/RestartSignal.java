package strategy;

/* lancado quando muda o jogador do time que esta com a bola */
public class RestartSignal extends Exception
{
}
