package app.extractor;

import app.util.ParsableBytes;
import extractor.TrackSink;

// Closed captions (CEA-608/708) carried in SEI messages and in cc_data structures.
public class CaptionUtil {
    // Reads each SEI message; registered ITU-T T.35 user data (type 4) from ATSC (country 181)
    // with the "GA94" or DirecTV identifier and user data type 3 carries cc_data.
    public static void consume(long timeUs, ParsableBytes sei, TrackSink[] outputs) {
        while (sei.bytesLeft() > 1) {
            int payloadType = readSeiValue(sei);
            int payloadSize = readSeiValue(sei);
            int next = sei.position + payloadSize;
            if (payloadSize == -1 || payloadSize > sei.bytesLeft()) {
                next = sei.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int country = sei.readUnsignedByte();
                int provider = sei.readUnsignedShort();
                int userId = provider == 49 ? sei.readInt() : 0;
                int userDataType = sei.readUnsignedByte();
                if (provider == 47) {
                    sei.skipBytes(1);
                }
                boolean captions = country == 181 && (provider == 49 || provider == 47) && userDataType == 3;
                if (provider == 49) {
                    captions &= userId == 0x47413934;
                }
                if (captions) {
                    consumeCcData(timeUs, sei, outputs);
                }
            }
            sei.position = next;
        }
    }

    // cc_data: flags and cc_count, em_data, then cc_count three-byte constructs written as one sample.
    public static void consumeCcData(long timeUs, ParsableBytes ccData, TrackSink[] outputs) {
        int first = ccData.readUnsignedByte();
        if ((first & 0x40) == 0) {
            return;
        }
        ccData.skipBytes(1);
        int length = (first & 0x1F) * 3;
        int start = ccData.position;
        for (TrackSink output : outputs) {
            ccData.position = start;
            output.sampleData(ccData, length);
            output.sampleMetadata(timeUs, 1, length, 0);
        }
    }

    // A value made of 0xFF bytes summed until a byte below 0xFF; -1 if the data ends first.
    private static int readSeiValue(ParsableBytes data) {
        int value = 0;
        int b;
        do {
            if (data.bytesLeft() == 0) {
                return -1;
            }
            b = data.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
