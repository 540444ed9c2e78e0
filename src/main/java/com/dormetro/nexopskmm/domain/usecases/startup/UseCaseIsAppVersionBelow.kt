/*
 * Decides whether one dotted version is older than another by comparing their numeric parts from
 * left to right.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

class UseCaseIsAppVersionBelow : IUseCaseIsAppVersionBelow {
    /**
     * Returns true if the current version is below the target version.
     * Compares version strings (e.g., "1.2.3" < "1.2.4").
     */
    override operator fun invoke(currentVersion: String, targetVersion: String): Boolean {
        return compareVersions(currentVersion, targetVersion) < 0
    }

    /**
     * Returns -1 or 1 at the first part that differs, else 0; e.g. "1.10" vs "1.9" compares 10
     * with 9 and gives 1.
     */
    private fun compareVersions(v1: String, v2: String): Int {
        // Parts that are not integers, such as "3-beta" or an empty part, count as 0.
        val parts1 = v1.split(".").map { it.toIntOrNull() ?: 0 }
        val parts2 = v2.split(".").map { it.toIntOrNull() ?: 0 }

        // Missing trailing parts count as 0, so "1.2" and "1.2.0" compare equal.
        val length = maxOf(parts1.size, parts2.size)
        for (i in 0 until length) {
            val num1 = parts1.getOrElse(i) { 0 }
            val num2 = parts2.getOrElse(i) { 0 }
            if (num1 < num2) return -1
            if (num1 > num2) return 1
        }
        return 0
    }
}
