package com.obrato.photon.complaint.rv

/**
 * The add-picture tile; number is how many pictures are already chosen.
 */
class PicAddViewModel(var number: Int)
