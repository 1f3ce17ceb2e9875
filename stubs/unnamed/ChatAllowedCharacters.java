package unnamed;

/**
 * Stand-in for the game's ChatAllowedCharacters: the printable ASCII characters after the space.
 */
public class ChatAllowedCharacters
{
    public static final String allowedCharacters = "!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~";
}
