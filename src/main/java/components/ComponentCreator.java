package components;

public interface ComponentCreator {
    Object createComponent(container.Dispatcher dispatcher);
}
