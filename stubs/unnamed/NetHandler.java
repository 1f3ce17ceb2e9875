package unnamed;

/**
 * Stand-in for the game's net handler: it prints the text of a PacketString it receives.
 */
public class NetHandler
{
    public void handleString(PacketString packet)
    {
        System.out.println("received: " + packet.text);
    }
}
