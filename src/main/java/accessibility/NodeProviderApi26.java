package accessibility;

/**
 * The node provider used from API 26 on.
 */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(app.dispatch.TargetAdapter owner) {
        super(owner);
    }
}
