package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.domain.models.CotPoint
import com.cytaza.rtknet2.domain.models.LocPoint

/**
 * Reads localization points from the text of a COT (CSV) or LOC (Carlson XML) file.
 */
interface LocalizationRepository {
    /**
     * The argument is the file's contents, not its path or name.
     */
    fun readCotPoints(file: String): List<CotPoint>

    fun readLocPoints(file: String): List<LocPoint>
}
