-- The bundled practice data. src/main/assets/DMVTest.db is built from this file:
--   rm -f src/main/assets/DMVTest.db && sqlite3 src/main/assets/DMVTest.db < src/main/sql/DMVTest.sql
-- vehicle_id: 1 car, 2 motorcycle, 3 commercial. num_score is the pass mark; num_answers the result
-- (0 not taken, 1 passed, 2 failed). Answers are separated by "∴"; correct is 1 to 4.
CREATE TABLE state (id INTEGER PRIMARY KEY, name TEXT NOT NULL, short_name TEXT NOT NULL,
  government_agency TEXT NOT NULL, current_level INTEGER NOT NULL DEFAULT 0);
CREATE TABLE state_test (id INTEGER PRIMARY KEY, state_id INTEGER NOT NULL, vehicle_id INTEGER NOT NULL,
  name TEXT NOT NULL, num_question INTEGER NOT NULL, num_score INTEGER NOT NULL, num_grade INTEGER NOT NULL,
  num_complete INTEGER NOT NULL DEFAULT 0, num_answers INTEGER NOT NULL DEFAULT 0);
CREATE TABLE question_detail (id INTEGER PRIMARY KEY, question_number INTEGER NOT NULL, question TEXT NOT NULL,
  answers TEXT NOT NULL, correct INTEGER NOT NULL, explain TEXT, more TEXT, image TEXT,
  wrong INTEGER NOT NULL DEFAULT 0, favorite INTEGER NOT NULL DEFAULT 0);
CREATE TABLE question (id INTEGER PRIMARY KEY, state_test_id INTEGER NOT NULL, question_id INTEGER NOT NULL,
  answer_test INTEGER NOT NULL DEFAULT 0, answer_practice INTEGER NOT NULL DEFAULT 0,
  answer_true INTEGER NOT NULL DEFAULT 0);
CREATE TABLE traffic_sign (id INTEGER PRIMARY KEY, sign_image TEXT NOT NULL, details TEXT NOT NULL,
  category TEXT NOT NULL);

INSERT INTO state (id, name, short_name, government_agency) VALUES
  (1, 'California', 'CA', 'Department of Motor Vehicles'),
  (2, 'New York', 'NY', 'Department of Motor Vehicles'),
  (3, 'Texas', 'TX', 'Department of Public Safety');

-- two tests for each state and licence type
INSERT INTO state_test (state_id, vehicle_id, name, num_question, num_score, num_grade)
  SELECT s.id, v.id, 'Practice Test ' || n.n, 3, 2, 80
  FROM state s, (SELECT 1 AS id UNION SELECT 2 UNION SELECT 3) v, (SELECT 1 AS n UNION SELECT 2) n
  ORDER BY s.id, v.id, n.n;

INSERT INTO question_detail (id, question_number, question, answers, correct, explain, image) VALUES
  (1, 1, 'What does a red octagonal sign mean?', 'Stop completely∴Slow down∴Yield∴No entry', 1,
   'A red octagon is a stop sign: come to a full stop.', 'signs/stop.png'),
  (2, 2, 'When may you pass on the right?', 'Never∴When the car ahead turns left∴On a curve∴At a crossing', 2,
   'You may pass on the right when the vehicle ahead is turning left and the lane is clear.', NULL),
  (3, 3, 'What is the speed limit in a school zone when children are present?', '15 mph∴25 mph∴35 mph∴45 mph', 2,
   'Unless posted otherwise, the limit is 25 mph near a school while children are present.', NULL),
  (4, 4, 'What does a yellow diamond sign warn of?', 'A hospital∴A hazard ahead∴A parking area∴A rest stop', 2,
   'Yellow diamonds are warning signs: a hazard lies ahead.', 'signs/curve.png'),
  (5, 5, 'How far ahead should you signal before a turn?', '10 feet∴50 feet∴100 feet∴500 feet', 3,
   'Signal at least 100 feet before you turn.', NULL),
  (6, 6, 'What must you do at a flashing red light?', 'Speed up∴Stop, then go when safe∴Slow down only∴Nothing', 2,
   'A flashing red light means the same as a stop sign.', NULL);

-- three questions for each test, taken in turn from the six above
INSERT INTO question (state_test_id, question_id)
  SELECT t.id, ((t.id - 1) * 3 + q.k) % 6 + 1
  FROM state_test t, (SELECT 0 AS k UNION SELECT 1 UNION SELECT 2) q
  ORDER BY t.id, q.k;

INSERT INTO traffic_sign (sign_image, details, category) VALUES
  ('signs/stop.png', 'Stop', 'regulation'),
  ('signs/yield.png', 'Yield', 'regulation'),
  ('signs/speed.png', 'Speed limit', 'regulation'),
  ('signs/curve.png', 'Curve ahead', 'warning'),
  ('signs/crossing.png', 'Pedestrian crossing', 'warning'),
  ('signs/hospital.png', 'Hospital', 'guide');
