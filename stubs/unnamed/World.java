/*
 * isRemote starts true, so the world counts as remote.
 */
package unnamed;

/**
 * Stand-in for the game's world: the client is connected to a server.
 */
public class World
{
    public boolean isRemote = true;
}
