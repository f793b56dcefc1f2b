package parameters

/**
 * How the seven datum parameters go from SurvX to SurvStar: SwapMode negates them and swaps the
 * mode numbers for SurvStar's sign convention, LeaveOriginal copies them as they are.
 */
enum class SevenParamMode {
    /**
     * Declaration order fixes the ordinals, with SwapMode as 0.
     */
    SwapMode,
    LeaveOriginal,
}
