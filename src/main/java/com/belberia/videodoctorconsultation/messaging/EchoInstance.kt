package com.belberia.videodoctorconsultation.messaging

import com.belberia.laravelecho.Echo

class EchoInstance {
    var echo: Echo? = null
}
