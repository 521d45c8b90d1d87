package com.torrelia.framwork.network.model

/** Request body of the app-rating report; the app sends it empty. */
class AppGradeRequst
