package unnamed;

/**
 * Stand-in for the game's client connection: it prints each packet it is given to send.
 */
public class NetClientHandler extends NetHandler
{
    /**
     * Only prints in this stub; the game's handler queues the packet for the server.
     */
    public void addToSendQueue(Packet packet)
    {
        System.out.println("sent " + packet);
    }
}
