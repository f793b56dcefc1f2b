/*
 * Fixed set of five point icon choices; ordinals follow declaration order, Bookmark first.
 */
package com.cytaza.rtknet2.domain.models

enum class PointIcon {
	Bookmark,
	Pin,
	Star,
	Heart,
	Flag
}
