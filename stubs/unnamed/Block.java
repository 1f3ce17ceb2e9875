package unnamed;

/**
 * Stand-in for the game's Block: only the sign post is told apart.
 */
public class Block
{
    public static final Block signPost = new Block();
}
