package com.cytaza.rtknet2.changelog.ui

import app.changelog.Changelog
import app.geomagnetic.MultiTypeAdapter

/** The changelog list: two-line rows (version, what changed) of the shared MultiTypeAdapter, type 1. */
@Suppress("FunctionName")
fun ChangelogAdapter(items: List<Changelog>): MultiTypeAdapter = MultiTypeAdapter(items, 1)
