/*
 * A packet that carries one string of at most 2048 chars, cut to that length on construction and
 * read with that cap, and passed to NetHandler.handleString when processed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketString extends Packet
{
    public String text;

    public PacketString()
    {
    }

    public PacketString(String s)
    {
        if (s.length() > 2048)
        {
            s = s.substring(0, 2048);
        }

        text = s;
    }

    public void readData(DataInputStream datainputstream)
        throws IOException
    {
        text = readString(datainputstream, 2048);
    }

    public void writeData(DataOutputStream dataoutputstream)
        throws IOException
    {
        writeString(text, dataoutputstream);
    }

    public void processPacket(NetHandler nethandler)
    {
        nethandler.handleString(this);
    }

    public int getSize()
    {
        // Two bytes of length prefix plus two bytes per char, so "abc" counts as 8.
        return 2 + text.length() * 2;
    }
}
