package preview;

/** What the scanner reports once its camera preview has started. */
public final class StartResult {
    public Long textureId;
    public Double width;
    public Double height;
    public String naturalDeviceOrientation;
    public Boolean handlesCropAndRotation;
    public Integer sensorOrientation;
    public Integer currentTorchState;
    public Integer numberOfCameras;
    public Integer cameraDirection;
}
