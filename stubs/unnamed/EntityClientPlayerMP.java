package unnamed;

/**
 * Stand-in for the game's player: it prints a chat message as sent.
 */
public class EntityClientPlayerMP
{
    /**
     * Only prints in this stub; the game's player sends the text to the server.
     */
    public void sendChatMessage(String text)
    {
        System.out.println("sent chat: " + text);
    }
}
