package app.dispatch;

/**
 * The image-analysis use case, the target class of an image-analysis config.
 */
public class ImageAnalysisUseCase extends CameraUseCase {
}
