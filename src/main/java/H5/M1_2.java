package H5;

/**
 * gRPC's internal substream, as the copied TaskRunnable passes it on.
 */
public class M1_2 {
}
