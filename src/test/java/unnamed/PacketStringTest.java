/*
 * Round-trips a PacketString through a byte stream and checks the size it reports, that
 * processPacket hands it to the handler's handleString, and that long text is cut.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class PacketStringTest
{
    @Test
    public void roundTripAndHandOnToNetHandler() throws Exception
    {
        PacketString packet = new PacketString("안녕 hello");
        // 18 bytes is a 2-byte length plus 2 bytes for each of the 8 chars, the layout of
        // Packet.writeString.
        assertEquals(18, packet.getSize());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        packet.writeData(new DataOutputStream(bytes));
        assertEquals(packet.getSize(), bytes.size());
        PacketString read = new PacketString();
        read.readData(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        String[] handled = new String[1];
        read.processPacket(new NetHandler()
        {
            public void handleString(PacketString received)
            {
                handled[0] = received.text;
            }
        });
        assertEquals("안녕 hello", handled[0]);
    }

    @Test
    public void longTextIsCutTo2048()
    {
        // new char[3000] holds 3000 '\0' chars, of which only 2048 are expected to be kept.
        assertEquals(2048, new PacketString(new String(new char[3000])).text.length());
    }
}
