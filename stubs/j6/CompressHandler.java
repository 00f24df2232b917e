// Stand-in for the image-compress plugin's handler: the call e (arguments b) and its answer a.
package j6;

public abstract class CompressHandler {
    public static final class Call {
        public Object b;
    }

    public Call e;

    public abstract void a(byte[] result);
}
