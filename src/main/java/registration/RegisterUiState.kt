/*
 * The register flow's states; reaching SUCCESS closes the register activity.
 */
package registration

enum class RegisterUiState { INITIAL, SUCCESS }
