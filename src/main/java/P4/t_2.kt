package P4

/** Firebase's restricted event publisher, as the copied dependency container hands out a new one. */
class t_2
