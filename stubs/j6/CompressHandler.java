// Stand-in for the image-compress plugin's handler: the call (its arguments) and its reply.
package j6;

public abstract class CompressHandler {
    public static final class Call {
        public Object arguments;
    }

    public Call call;

    public abstract void reply(byte[] result);
}
