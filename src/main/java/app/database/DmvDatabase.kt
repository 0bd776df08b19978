/*
 * Serves a prepackaged SQLite database of states, state tests, questions, question details and
 * traffic signs. Construction sets the shared data directory, copies the bundled file there when
 * none exists yet, and opens the helper's handle. Each getter is a cold Flow. It runs its query on
 * Dispatchers.IO on every collection, maps cursor rows to model objects and emits once. The
 * setters run synchronously on the caller's thread through a separate read-write handle and report
 * whether any row matched, so their changes show up the next time the matching getter is
 * collected.
 */
package app.database

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import constants.Columns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.model.QuestionDetailModel
import app.model.QuestionMasterModel
import app.model.StateModel
import app.model.StateTestModel
import app.model.TrafficSignModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Opens the prepackaged DMVTest.db, copying it from the app's assets on first run. Reads run on
 * Dispatchers.IO on the helper's handle; each update opens and closes a handle of its own, so a
 * read in progress is never closed under it.
 */
class DmvDatabase(private val application: Application) :
    SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "DMVTest.db"
        private const val DATABASE_VERSION = 1

        /**
         * Shared by every instance through the companion and reassigned by each constructor. Every
         * file path in this class is built from it, so dataDir + DATABASE_NAME gives the
         * .../databases/DMVTest.db location.
         */
        private var dataDir = ""
    }

    init {
        // Must be set before ensureDatabase, since databaseExists and the asset copy both build
        // their path from it.
        dataDir = application.applicationInfo.dataDir + "/databases/"

        ensureDatabase()

        // Opens and caches the helper's handle on the copied file; the getReadableDatabase calls
        // in the getters then reuse it.
        readableDatabase
    }

    private var database: SQLiteDatabase? = null

    /**
     * Only checks that a file is present at the path, not what it holds, so any file already there
     * skips the copy.
     */
    private fun databaseExists(): Boolean {
        return File(dataDir + DATABASE_NAME).exists()
    }

    /**
     * Streams the asset in 1024-byte chunks. For a 2500-byte asset the loop writes 1024, 1024 and
     * 452 bytes, then read returns -1 and the loop ends. An IOException is rethrown as a
     * RuntimeException, so a failed copy aborts construction.
     */
    private fun copyDatabaseFromAssets() {
        try {
            val inputStream = application.assets.open(DATABASE_NAME)
            val fos = FileOutputStream(dataDir + DATABASE_NAME)

            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } > 0) {
                fos.write(buffer, 0, length)
            }

            // Flushed and closed before init reopens the same path through the helper.
            fos.flush()
            fos.close()
            inputStream.close()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    // On first run, let the helper create the databases folder, then replace the file with the bundled copy.
    private fun ensureDatabase() {
        if (databaseExists())
            return

        // Opening through the helper creates the databases directory and a file at the path that
        // the copy then overwrites.
        readableDatabase
        // Releases the helper's handle before the file underneath it is replaced.
        close()
        copyDatabaseFromAssets()
    }

    /**
     * Left empty because the tables arrive with the copied asset rather than being created here.
     */
    override fun onCreate(db: SQLiteDatabase) {

    }

    /**
     * With DATABASE_VERSION at 1 and onCreate empty, an upgrade changes nothing in the schema.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    /**
     * Reads the whole state table into StateModel objects; an empty table emits an empty list.
     * Because the flow is cold, each collection repeats the query.
     */
    fun getStates(): Flow<List<StateModel>> = flow {

        val items = mutableListOf<StateModel>()
        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query = "SELECT * FROM state"
        val cursor = sqLiteDatabase.rawQuery(query, null)
        while (cursor.moveToNext()) {
            val stateId = cursor.getInt(cursor.getColumnIndex(Columns.id()))
            val name = cursor.getString(cursor.getColumnIndex(Columns.name()))
            val shortName = cursor.getString(cursor.getColumnIndex(Columns.shortName()))
            val govAgency = cursor.getString(cursor.getColumnIndex(Columns.governmentAgency()))
            val currentLevel = cursor.getInt(cursor.getColumnIndex(Columns.currentLevel()))

            val stateModel = StateModel(stateId, name, shortName, govAgency, currentLevel)
            items.add(stateModel)
        }
        // Closed before emit, so the cursor is already released when the collector receives the
        // list.
        cursor.close()

        emit(items)
    }.flowOn(Dispatchers.IO)

    /**
     * Keeps only tests matching both the state and the vehicle. The loop's vehicleId shadows the
     * parameter, but because of the filter it holds the same value.
     */
    fun getStateTests(stateId: Int, vehicleId: Int): Flow<List<StateTestModel>> = flow {

        val items = mutableListOf<StateTestModel>()
        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query =
            "SELECT * FROM state_test where state_id=" + stateId + " AND vehicle_id=" + vehicleId
        val cursor = sqLiteDatabase.rawQuery(query, null)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex(Columns.id()))
            val statesId = cursor.getInt(cursor.getColumnIndex(Columns.stateId()))
            val vehicleId = cursor.getInt(cursor.getColumnIndex(Columns.vehicleId()))
            val name = cursor.getString(cursor.getColumnIndex(Columns.name()))
            val numQuestion = cursor.getInt(cursor.getColumnIndex(Columns.numQuestion()))
            val numScore = cursor.getInt(cursor.getColumnIndex(Columns.numScore()))
            val numGrade = cursor.getInt(cursor.getColumnIndex(Columns.numGrade()))
            val numComplete = cursor.getInt(cursor.getColumnIndex(Columns.numComplete()))
            val numAnswers = cursor.getInt(cursor.getColumnIndex(Columns.numAnswers()))

            val stateTest = StateTestModel(
                id,
                statesId,
                vehicleId,
                name,
                numQuestion,
                numScore,
                numGrade,
                numComplete,
                numAnswers
            )
            items.add(stateTest)
        }
        cursor.close()

        emit(items)
    }.flowOn(Dispatchers.IO)

    /**
     * Reads just the first row the cursor reaches, so the id is expected to exist. The row is
     * emitted as a single StateTestModel rather than a list.
     */
    fun getStateTest(id: Int): Flow<StateTestModel> = flow {

        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query = "SELECT * FROM state_test where id=" + id
        val cursor = sqLiteDatabase.rawQuery(query, null)
        cursor.moveToNext()

        val testId = cursor.getInt(cursor.getColumnIndex(Columns.id()))
        val stateId = cursor.getInt(cursor.getColumnIndex(Columns.stateId()))
        val vehicleId = cursor.getInt(cursor.getColumnIndex(Columns.vehicleId()))
        val name = cursor.getString(cursor.getColumnIndex(Columns.name()))
        val numQuestion = cursor.getInt(cursor.getColumnIndex(Columns.numQuestion()))
        val numScore = cursor.getInt(cursor.getColumnIndex(Columns.numScore()))
        val numGrade = cursor.getInt(cursor.getColumnIndex(Columns.numGrade()))
        val numComplete = cursor.getInt(cursor.getColumnIndex(Columns.numComplete()))
        val numAnswers = cursor.getInt(cursor.getColumnIndex(Columns.numAnswers()))

        val stateTest = StateTestModel(
            testId,
            stateId,
            vehicleId,
            name,
            numQuestion,
            numScore,
            numGrade,
            numComplete,
            numAnswers
        )
        cursor.close()

        emit(stateTest)
    }.flowOn(Dispatchers.IO)

    /**
     * DISTINCT leaves one entry per category, sorted ascending. These strings are the keys that
     * getTrafficSignsByCategory matches on.
     */
    fun getTrafficSignCategories(): Flow<List<String>> = flow {

        val items = mutableListOf<String>()
        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query =
            "SELECT DISTINCT category FROM traffic_sign Order by category asc"
        val cursor = sqLiteDatabase.rawQuery(query, null)

        while (cursor.moveToNext()) {
            val category = cursor.getString(cursor.getColumnIndex(Columns.category()))

            items.add(category)
        }
        cursor.close()

        emit(items)
    }.flowOn(Dispatchers.IO)

    fun getTrafficSignsByCategory(category: String): Flow<List<TrafficSignModel>> = flow {

        val items = mutableListOf<TrafficSignModel>()
        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query =
            "SELECT * FROM traffic_sign where category==? Order by details asc"
        // The category goes in as a bound argument, so its text is compared as a value. Matching
        // signs come back sorted by their details column.
        val cursor = sqLiteDatabase.rawQuery(query, arrayOf(category))

        while (cursor.moveToNext()) {
            val trafficSign = TrafficSignModel(
                cursor.getInt(cursor.getColumnIndex(Columns.id())),
                cursor.getString(cursor.getColumnIndex(Columns.signImage())),
                cursor.getString(cursor.getColumnIndex(Columns.details())),
                cursor.getString(cursor.getColumnIndex(Columns.category())),
            )
            items.add(trafficSign)
        }
        cursor.close()

        emit(items)
    }.flowOn(Dispatchers.IO)

    /**
     * Returns every question row of one state test with its stored answer fields. answerTrue is
     * the column that setQuestionState and resetQuestion rewrite.
     */
    fun getQuestions(stateTestId: Int): Flow<List<QuestionMasterModel>> = flow {

        val items = mutableListOf<QuestionMasterModel>()
        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query =
            "SELECT * FROM question where state_test_id=" + stateTestId
        val cursor = sqLiteDatabase.rawQuery(query, null)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex(Columns.id()))
            val testId = cursor.getInt(cursor.getColumnIndex(Columns.stateTestId()))
            val questionId = cursor.getInt(cursor.getColumnIndex(Columns.questionId()))
            val answerTest = cursor.getInt(cursor.getColumnIndex(Columns.answerTest()))
            val answerPractice = cursor.getInt(cursor.getColumnIndex(Columns.answerPractice()))
            val answerTrue = cursor.getInt(cursor.getColumnIndex(Columns.answerTrue()))

            val question = QuestionMasterModel(
                id,
                testId,
                questionId,
                answerTest,
                answerPractice,
                answerTrue
            )
            items.add(question)
        }
        cursor.close()

        emit(items)
    }.flowOn(Dispatchers.IO)

    /**
     * Like getStateTest, it reads only the first row and expects the id to exist.
     */
    fun getQuestionDetail(id: Int): Flow<QuestionDetailModel> = flow {

        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query = "SELECT * FROM question_detail where id=" + id
        val cursor = sqLiteDatabase.rawQuery(query, null)
        cursor.moveToNext()

        val questionDetail = QuestionDetailModel(
            cursor.getInt(cursor.getColumnIndex(Columns.id())),
            cursor.getInt(cursor.getColumnIndex(Columns.questionNumber())),
            cursor.getString(cursor.getColumnIndex(Columns.question())),
            cursor.getString(cursor.getColumnIndex(Columns.answers())),
            cursor.getInt(cursor.getColumnIndex(Columns.correct())),
            cursor.getString(cursor.getColumnIndex(Columns.explain())),
            cursor.getString(cursor.getColumnIndex(Columns.more())),
            cursor.getString(cursor.getColumnIndex(Columns.image())),
            cursor.getInt(cursor.getColumnIndex(Columns.favorite())),
            cursor.getInt(cursor.getColumnIndex(Columns.wrong())),
        )
        cursor.close()

        emit(questionDetail)
    }.flowOn(Dispatchers.IO)

    /**
     * Only rows whose favorite column is exactly 1 appear here. Calling setQuestionDetailFavorite
     * with any other value, or calling resetQuestionDetailFavorite, drops that question from the
     * next collection.
     */
    fun getFavoriteQuestionDetails(): Flow<List<QuestionDetailModel>> = flow {

        val items = mutableListOf<QuestionDetailModel>()
        val sqLiteDatabase = this@DmvDatabase.getReadableDatabase()
        val query =
            "SELECT * FROM question_detail where favorite=1"
        val cursor = sqLiteDatabase.rawQuery(query, null)

        while (cursor.moveToNext()) {
            val questionDetail = QuestionDetailModel(
                cursor.getInt(cursor.getColumnIndex(Columns.id())),
                cursor.getInt(cursor.getColumnIndex(Columns.questionNumber())),
                cursor.getString(cursor.getColumnIndex(Columns.question())),
                cursor.getString(cursor.getColumnIndex(Columns.answers())),
                cursor.getInt(cursor.getColumnIndex(Columns.correct())),
                cursor.getString(cursor.getColumnIndex(Columns.explain())),
                cursor.getString(cursor.getColumnIndex(Columns.more())),
                cursor.getString(cursor.getColumnIndex(Columns.image())),
                cursor.getInt(cursor.getColumnIndex(Columns.favorite())),
                cursor.getInt(cursor.getColumnIndex(Columns.wrong())),
            )
            items.add(questionDetail)
        }
        cursor.close()

        emit(items)
    }.flowOn(Dispatchers.IO)

    /**
     * Has the same effect as setQuestionState(id, 0). update returns the number of rows changed,
     * so the result is false when no question has this id.
     */
    fun resetQuestion(id: Int): Boolean {
        // Opens a read-write handle of its own on the copied file by path, separate from the
        // helper's cached handle.
        val writableDatabase = SQLiteDatabase.openDatabase(dataDir + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE)

        val values = ContentValues()
        values.put(Columns.answerTrue(), 0)
        val update = writableDatabase.update(
            "question", values, "id= '" + id + "'", null
        )
        // Closing this write's own handle leaves the helper's, which the getters share, open.
        writableDatabase.close()
        return update != 0
    }

    /**
     * Clears the flag that getFavoriteQuestionDetails filters on and returns whether any row
     * matched.
     */
    fun resetQuestionDetailFavorite(id: Int): Boolean {
        val writableDatabase = SQLiteDatabase.openDatabase(dataDir + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE)

        val values = ContentValues()
        values.put(Columns.favorite(), 0)
        val update = writableDatabase.update(
            "question_detail", values, "id= '" + id + "'", null
        )
        writableDatabase.close()
        return update != 0
    }

    /**
     * Writes the caller's value into answerTrue for one question. It runs synchronously on the
     * calling thread, so the caller decides which thread does the disk write.
     */
    fun setQuestionState(id: Int, value: Int): Boolean {
        val writableDatabase = SQLiteDatabase.openDatabase(dataDir + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE)

        val values = ContentValues()
        values.put(Columns.answerTrue(), value)
        val update = writableDatabase.update(
            "question", values, "id= '" + id + "'", null
        )
        writableDatabase.close()
        return update != 0
    }

    /**
     * Stores value in the wrong column of one question_detail row; getQuestionDetail and
     * getFavoriteQuestionDetails read it back.
     */
    fun setQuestionDetailValue(id: Int, value: Int): Boolean {
        val writableDatabase = SQLiteDatabase.openDatabase(dataDir + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE)

        val values = ContentValues()
        values.put(Columns.wrong(), value)
        val update = writableDatabase.update(
            "question_detail", values, "id= '" + id + "'", null
        )
        writableDatabase.close()
        return update != 0
    }

    /**
     * Setting 1 adds the question to the getFavoriteQuestionDetails results; any other value
     * leaves it out.
     */
    fun setQuestionDetailFavorite(id: Int, value: Int): Boolean {
        val writableDatabase = SQLiteDatabase.openDatabase(dataDir + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE)

        val values = ContentValues()
        values.put(Columns.favorite(), value)
        val update = writableDatabase.update(
            "question_detail", values, "id= '" + id + "'", null
        )
        writableDatabase.close()
        return update != 0
    }

    /**
     * Stores value in the numAnswers column of one state_test row, which getStateTests and
     * getStateTest read back as numAnswers.
     */
    fun setStateTestStatus(id: Int, value: Int): Boolean {
        val writableDatabase = SQLiteDatabase.openDatabase(dataDir + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE)

        val values = ContentValues()
        values.put(Columns.numAnswers(), value)
        val update = writableDatabase.update(
            "state_test", values, "id= '" + id + "'", null
        )
        writableDatabase.close()
        return update != 0
    }

    /**
     * Synchronized so that closes from different threads do not interleave. super.close releases
     * the helper's cached handle, which ensureDatabase relies on before overwriting the file.
     */
    @Synchronized
    override fun close() {
        if (database != null) {
            database?.close()
        }
        super.close()
    }
}
