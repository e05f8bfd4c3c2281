/**
 * Supplies box's "K" half through AdditionalFilesProvider.
 */
val extraPart = "K"
