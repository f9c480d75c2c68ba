package F

interface n_2 {
    fun lock()

    fun unlock()
}
