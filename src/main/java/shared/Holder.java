package shared;

/** A settings object shared by the classes that read it. */
public class Holder {
}
